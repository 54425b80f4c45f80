package app.progress

import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.functions.Consumer

/** Shows the progress HUD on true and dismisses it on false. */
fun hudConsumer(hud: KProgressHUD): Consumer<Boolean> = Consumer { loading ->
    if (loading) hud.show() else hud.dismiss()
}

fun progressConsumer(hud: KProgressHUD): Consumer<Boolean> = hudConsumer(hud)

fun KProgressHUD.wrapHud(): Consumer<Boolean> = hudConsumer(this)
