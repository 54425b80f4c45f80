package jp.telrelia.app.api.token

import Ec.c_2
import Ec.e_2
import Ec.o_2

interface TokenApi {

    @e_2
    @o_2(Path.update)
    suspend fun update(
        @c_2("refresh_token") refreshToken: String?
    ): Unit

    /**
     * Const, because annotation arguments must be compile-time constants.
     */
    object Path {

        const val update = "token/token_update"
    }
}
