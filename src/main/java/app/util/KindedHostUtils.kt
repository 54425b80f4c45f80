/*
 * Normalises host strings and handles fragment back stack and pager lookups. canonicalizeHost
 * sends any input containing a colon through parseIpv6Address. That method fills a 16-byte array
 * group by group, allows one "::" gap and a dotted IPv4 tail, and canonicalizeHost then rebuilds
 * the text with the longest zero run compressed. Any other input goes through IDN and a character
 * check, and every failure returns null.
 */
package app.util

import androidx.fragment.app.FragmentManager as N
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager
import okhttp3.internal.parseHexDigit
import okio.Buffer as e_2
import java.net.IDN
import java.net.InetAddress
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

class KindedHostUtils constructor(@JvmField val kind: Int) {

    companion object {
        private const val KIND_ZERO    = 0
        
        private const val KIND_PRIMARY = 1
    
        /**
         * Queues one pop for each entry counted at call time. popBackStack is asynchronous, so the
         * entries leave the stack when the manager runs its pending transactions.
         */
        @JvmStatic
        fun skipEntries(fragmentManager: N) = repeat(fragmentManager.backStackEntryCount){fragmentManager.popBackStack()}
    
        @JvmStatic
        fun parseIpv6Address(pos: Int, input: String, limit: Int): InetAddress? {
            // b is the next byte to write and ai the next char to read. compress is the byte
            // offset where the groups after "::" begin, or -1 when there is no "::". groupOffset
            // is where the last hex group started, kept for the IPv4 re-read.
            val address = ByteArray(16)
            var b = 0
            var ai = pos
            var compress = -1
            var groupOffset = -1
            while (ai < limit) {
                if (b == 16) return null
                if (ai + 2 <= limit && input.startsWith("::", ai)) {
                    if (compress != -1) return null
                    ai += 2
                    // The "::" stands for at least one zero group: b skips two bytes that stay
                    // zero, and compress marks where the later groups start. A second "::" returns
                    // null.
                    b += 2
                    compress = b
                    if (ai == limit) break
                } else if (b != 0) {
                    if (input.startsWith(":", ai)) {
                        ai++
                    } else if (input.startsWith(".", ai)) {
                        // Re-read the previous group as the start of a dotted IPv4 suffix
                        val ipv4Start = b - 2
                        var offset = ipv4Start
                        var dotted = groupOffset
                        while (dotted < limit) {
                            if (offset == 16) return null
                            if (offset != ipv4Start) {
                                if (input[dotted] != '.') return null
                                dotted++
                            }
                            var octet = 0
                            var end = dotted
                            while (end < limit) {
                                val c = input[end]
                                if (c < '0' || c > '9') break
                                // No leading zeros
                                if (octet == 0 && dotted != end) return null
                                octet = octet * 10 + c.code - 48
                                if (octet > 255) return null
                                end++
                            }
                            if (end - dotted == 0) return null
                            address[offset] = octet.toByte()
                            offset++
                            dotted = end
                        }
                        // The tail must fill exactly the four bytes from ipv4Start, so an input
                        // such as "1.2.3" returns null.
                        if (offset != b + 2) return null
                        b += 2
                        break
                    } else return null
                }
                var value = 0
                groupOffset = ai
                while (ai < limit) {
                    val hexDigit = input[ai].parseHexDigit()
                    if (hexDigit == -1) break
                    value = (value shl 4) + hexDigit
                    ai++
                }
                val groupLength = ai - groupOffset
                if (groupLength == 0 || groupLength > 4) return null
                address[b++] = (value ushr 8 and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // Move the groups after "::" to the end and zero the gap
            if (b != 16) {
                if (compress == -1) return null
                val lastByteOffset = b - compress
                // Example "1::2": group 1 fills bytes 0–1, the "::" sets b and compress to 4, and
                // group 2 fills bytes 4–5, leaving b at 6. The two bytes from compress then move
                // to 14–15, and bytes 4 until 14 are zeroed.
                System.arraycopy(address, compress, address, 16 - lastByteOffset, lastByteOffset)
                Arrays.fill(address, compress, 16 - b + compress, 0.toByte())
            }
            return InetAddress.getByAddress(address)
        }
    
        /**
         * Builds the tag from the pager's view id and the position, and returns null when no
         * fragment with that tag is in the manager.
         */
        @JvmStatic
        fun getSwitcherFragment(fragmentManager: FragmentManager , viewPager: AHBottomNavigationViewPager, position: Int): Fragment? = fragmentManager.findFragmentByTag(
            "android:switcher:${viewPager.id}:$position"
        )
    
        @JvmStatic
        fun canonicalizeHost(input: String): String? {    
            if (input.contains(":")) {
                val inetAddress = (
                    if (input.startsWith("[") and input.endsWith("]")) parseIpv6Address(1, input, input.length - 1)
                    else parseIpv6Address(0, input, input.length)
                ) ?: return null
                val address = inetAddress.address
    
                return when (address.size) {
                    16 -> {
                        // Find the longest run of at least two zero groups to write as "::"
                        var bestRunOffset = -1
                        var bestRunLength = 0
                        var i = 0
                        while (i < address.size) {
                            var currentRunOffset = i
                            while (currentRunOffset < 16 &&
                                address[currentRunOffset]     == 0.toByte() &&
                                address[currentRunOffset + 1] == 0.toByte()
                            ) {
                                currentRunOffset += 2
                            }
    
                            val currentRunLength = currentRunOffset - i
                            // Only runs of two or more zero groups qualify. Because the comparison
                            // is strict, the first of two equally long runs wins.
                            if (currentRunLength > bestRunLength && currentRunLength >= 4) {
                                bestRunOffset = i
                                bestRunLength = currentRunLength
                            }
                            // Skips past the run and the nonzero group that ended it. Both bytes
                            // are tested together, so runs always start on group boundaries.
                            i = currentRunOffset + 2
                        }
    
                        val result = e_2()
                        var index = 0
                        while (index < address.size) {
                            if (index == bestRunOffset) {
                                result.writeByte(58)
                                index += bestRunLength
                                // A run that reaches the end needs a second separator so the text
                                // ends in "::". A run at index 0 gets its second separator from
                                // the next group.
                                if (index == 16) result.writeByte(58)
                                continue
                            }
    
                            if (index > 0) result.writeByte(58)
                            
                            // Example: groups 2001, db8, 0, 0, 1, 0, 0, 0 have zero runs at byte 4
                            // (length 4) and byte 10 (length 6). The longer run wins, and the
                            // output is "2001:db8:0:0:1::".
                            result.writeHexadecimalUnsignedLong(((address[index].toInt() and 0xff) shl 8 or (address[index + 1].toInt() and 0xff)).toLong())
                            index += 2
                        }
                        
                        result.readUtf8()
                    }

                    4 -> inetAddress.hostAddress

                    else -> throw AssertionError("Invalid IPv6 address: '$input'")
                }
            }

            return try {
                IDN.toASCII(input).lowercase(Locale.US).let{
                    if (it.isEmpty()) return null
    
                    for (i in it.indices) {
                        val codePoint = it[i]
    
                        // Rejects control chars, DEL and anything beyond ASCII, plus space and
                        // each character listed in the string.
                        if (codePoint <= '\u001f' || codePoint >= '\u007f' || codePoint in " #%/:?@[\\]") return null
                    }
                    
                    it
                }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
