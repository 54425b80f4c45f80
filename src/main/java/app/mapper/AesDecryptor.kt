/*
 * Decrypts a Base64 string with AES in CBC mode under a Base64 key and returns the UTF-8
 * plaintext; any failure is rethrown as a RuntimeException that keeps the cause.
 */
package app.mapper

import java.nio.charset.StandardCharsets
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {
    // The first cipher block of the decoded input is the IV, the rest is the ciphertext
    fun decrypt(encryptedMessage: String, encryptionKey: String): String {
        try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(Base64.getDecoder().decode(encryptionKey), "AES")
            val encrypted = Base64.getDecoder().decode(encryptedMessage)
            // The AES block size is 16, so bytes 0 to 15 become the IV; a shorter input makes
            // copyOfRange throw, and the catch wraps that.
            val iv = encrypted.copyOfRange(0, cipher.blockSize)
            val messageBytes = encrypted.copyOfRange(cipher.blockSize, encrypted.size)

            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))

            return String(cipher.doFinal(messageBytes), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            throw RuntimeException("Error while decrypting: ${e.message}", e)
        }
    }
}
