package hud

import com.kaopiz.kprogresshud.KProgressHUD
import io.reactivex.functions.Consumer

/** A consumer of loading flags that shows the progress HUD on true and dismisses it on false. */
fun KProgressHUD.wrapHud(): Consumer<Boolean> = Consumer { loading -> if (loading) show() else dismiss() }

@JvmName("wrapHudOf")
fun wrapHud(hud: KProgressHUD): Consumer<Boolean> = hud.wrapHud()
