/*
 * The constructor only stores target, argument and kind. run casts the target and argument to the
 * types that kind expects and passes them to the matching call. A mismatched pair therefore throws
 * ClassCastException when the action runs, not when it is built.
 */
package app.dispatch;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.r_2;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred actions, selected by kind, on the stored target and argument.
public final class ActionRunnable implements Runnable {
   /**
    * Values 0 to 3 select the explicit cases; every other value falls to the default branch.
    */
   public final int kind;
   public final Object target;
   public final Object argument;

   public ActionRunnable(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            Violation violation = (Violation)this.argument;
            FragmentStrictMode.b_2 policy = (FragmentStrictMode.b_2)this.target;
            // These checks throw, naming the parameter, if either cast value is null.
            Intrinsics.checkNotNullParameter(policy, "$policy");
            Intrinsics.checkNotNullParameter(violation, "$violation");
            policy.b.a();
            return;
         }
         case 1: {
            Runnable runnable = (Runnable)this.argument;
            f_2 self = (f_2)this.target;
            // Same null checks as case 0, applied to the target and the wrapped Runnable.
            Intrinsics.checkNotNullParameter(self, "this$0");
            Intrinsics.checkNotNullParameter(runnable, "$runnable");
            self.c(runnable);
            return;
         }
         case 2: {
            RoomDatabase.d_2 tracker = ((r_2)this.target).c;
            new ArrayList<>(0);
            tracker.a();
            return;
         }
         case 3: {
            // Unlike cases 0 and 1, no null checks are made here before the call.
            RecyclerView.o_2 item = (RecyclerView.o_2)this.argument;
            BaseLoadMoreModule self = (BaseLoadMoreModule)this.target;
            BaseLoadMoreModule.c(self, item);
            return;
         }
         default: {
            // Reached for any kind other than 0 to 3.
            TaskCompletionSource source = (TaskCompletionSource)this.argument;
            FirebaseMessaging self = (FirebaseMessaging)this.target;
            FirebaseMessaging.j(self, source);
            return;
         }
      }
   }
}
