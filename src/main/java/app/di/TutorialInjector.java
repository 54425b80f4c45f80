/*
 * Uses the component object in three ways, one per method: resolveClass casts it to Wa.f_2, a
 * casts it to N0_2, and b casts it to AppComponent. Each method therefore works only when
 * component has the matching type. The no-argument constructor leaves component null, so it must
 * be set before any method is called.
 */
package app.di;

import android.content.ComponentCallbacks;
import android.os.RemoteException;

import java.util.HashMap;

import jp.telrelia.app.ui.tutorial.TutorialActivity;

import app.tagmanager.N0_2;
import app.tagmanager.o3_2;
import app.tagmanager.z2_2;

public final class TutorialInjector implements k6.b_2, z2_2 {

   public Object component;

   public TutorialInjector() {
   }

   public TutorialInjector(Object component) {
      this.component = component;
   }

   /**
    * Resolves nested classes recursively. For a class with an outer class, it resolves the outer
    * class first, then looks up this class's name in that result's scope using FROM_JAVA_LOADER.
    * Only a ClassDescriptor is returned; any other classifier, or a missing scope, gives null.
    */
   public kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClass(ab.g_2 javaClass) {
      jb.c_2 fqName = javaClass.getFqName();
      kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor result = null;

      Qa.t_2 outerClass = javaClass.o();
      if(outerClass != null) {
         result = this.resolveClass(outerClass);
         tb.m_2 scope;
         if(result != null) {
            scope = result.q0();
         } else {
            scope = null;
         }

         kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor classifier;
         if(scope != null) {
            classifier = scope.f(javaClass.getName(), kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation.FROM_JAVA_LOADER);
         } else {
            classifier = null;
         }

         if(classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            result = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor)classifier;
         } else {
            result = null;
         }
      } else if(fqName != null) {
         fqName = fqName.b();
         Xa.m_2 fragment = kotlin.collections.CollectionsKt.O(((Wa.f_2)this.component).b(fqName));
         result = null;
         if(fragment != null) {
            result = fragment.k.d.v(javaClass.getName(), javaClass);
         }
      }

      return result;
   }

   @Override
   public Object a(String name, HashMap arguments) {
      // Forwards the name and arguments to the component's proxy. A RemoteException is not
      // rethrown: its text is passed to o3_2.g and the method returns null.
      try {
         Object value = ((N0_2)this.component).d.Y(name, arguments);
         return value;
      } catch (RemoteException e) {
         // String.valueOf turns a null message into "null", so only an empty message gives the
         // bare prefix. A message "x" becomes "Error calling customEvaluator proxy:x", with no
         // space between.
         String message = String.valueOf(e.getMessage());
         String logMessage;
         if(message.length() != 0) {
            logMessage = "Error calling customEvaluator proxy:".concat(message);
         } else {
            logMessage = new String("Error calling customEvaluator proxy:");
         }

         o3_2.g(logMessage);
         return null;
      }
   }

   @Override
   public void b(ComponentCallbacks callbacks) {
      ((TutorialActivity)callbacks).firebaseAnalyticsDispatcher = ((AppComponent)this.component).firebaseAnalyticsDispatchable.get();
   }
}
