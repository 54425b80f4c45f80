/*
 * Turns a Kotlin function into an RxJava Consumer, with an int kind fixed at construction choosing
 * how the function and the value are cast. Some kinds go through plain Function1 and accept any
 * function type. Others require a specific handler type and, for kinds 1, 5 and 7, a specific
 * value type. Each accept makes one invoke, discards the result and returns.
 */
package app.functions;

import app.api.mapper.ActionDispatchAdapter;

import app.donationhistory.DispatchActionFunctionAlt;

import app.donation.ScreenEventHandler;

import app.notification.NotificationSettingSuccessAction;


import app.repo.auth.DispatchFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MultiLambdaConsumer implements Consumer
{

   /**
    * Must match the branch the function was built for, because the typed branches cast without
    * checking.
    */
   public final int kind;
   public final Function1 function;

    public MultiLambdaConsumer(int k, Function1 f){
        this.kind = k;
        this.function = f;
    }

    public final void accept(Object param) {
        switch(this.kind){
            // Kinds 0, 2, 3 and 4 all call the function uncast.
            case 0:
                final kotlin.jvm.functions.Function1 invoke0 = this.function;
                invoke0.invoke(param);
                return;
            // Kind 1 needs both a DispatchActionFunctionAlt and an app.flux2.Action value; either
            // mismatch throws ClassCastException.
            case 1:
                final DispatchActionFunctionAlt invoke1 = (DispatchActionFunctionAlt) this.function;
                invoke1.invoke((app.flux2.Action) param);
                return;
            case 2:
                final kotlin.jvm.functions.Function1 invoke2 = this.function;
                invoke2.invoke(param);
                return;
            case 3:
                final kotlin.jvm.functions.Function1 invoke3 = this.function;
                invoke3.invoke(param);
                return;
            case 4:
                final kotlin.jvm.functions.Function1 invoke4 = this.function;
                invoke4.invoke(param);
                return;
            // Here the value is cast to app.result.Result rather than Action, so this kind serves
            // result-carrying streams.
            case 5:
                final NotificationSettingSuccessAction invoke5 = (NotificationSettingSuccessAction) this.function;
                invoke5.invoke((app.result.Result) param);
                return;
            // Kind 6 also calls the function uncast, like the earlier plain kinds.
            case 6:
                final kotlin.jvm.functions.Function1 invoke6 = this.function;
                invoke6.invoke(param);
                return;
            // Kind 7 requires an ActionDispatchAdapter and an Action value.
            case 7:
                final ActionDispatchAdapter invoke7 = (ActionDispatchAdapter) this.function;
                invoke7.invoke((app.flux2.Action) param);
                return;
            case 8:
                final ScreenEventHandler invoke8 = (ScreenEventHandler) this.function;
                invoke8.invoke(param);
                return;
            // Kinds 8 and 9 cast the function but pass the value through unchanged.
            case 9:
                final DispatchFunction invoke9 = (DispatchFunction) this.function;
                invoke9.invoke(param);
                return;
            // Every kind above 9 or below 0 lands here and calls the function uncast. For example,
            // kind 12 behaves like kind 0.
            default:
                final kotlin.jvm.functions.Function1 invoke10 = this.function;
                invoke10.invoke(param);
                return;
        }
    }
}
