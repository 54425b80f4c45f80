package app.base2

import dagger.android.AndroidInjector
import jp.telrelia.app.TelreliaApplication

/**
 * Adds no members; it only fixes the injector's target type to TelreliaApplication.
 */
interface TelreliaAppAware : AndroidInjector<TelreliaApplication>
