/*
 * Acts as one of several math functions chosen by the int type set in the constructor, and
 * evaluate, acceptsArgCount and toString each switch on the same codes. evaluate reads args[0],
 * and args[1] for two-argument log, without checking that they exist, so the count passing
 * acceptsArgCount is what keeps those reads in range. Two static helpers, independent of type,
 * store and read a VersionedParcelable as a ParcelImpl inside a nested Bundle.
 */
package app.calc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import app.expr.MathFunction;

public final class CalcFunction implements MathFunction {
   /**
    * Codes 2 to 8 select acosh, atanh, cos, factorial, log, pi and sign; every other code,
    * including 9, sums the arguments.
    */
   public final int type;

   @Override
   public double evaluate(double[] args, int argCount) {
      double product = 1.0;
      double result = 0.0;
      int index = 0;
      switch (this.type) {
         case 2:
            // For x = 1 this gives 2·ln(1 + 0) = 0, while x below 1 takes a square root of a
            // negative number and gives NaN.
            double plusRoot = Math.sqrt((args[0] + 1.0) / 2.0);
            double minusRoot = Math.sqrt((args[0] - 1.0) / 2.0);
            return 2.0 * Math.log(plusRoot + minusRoot);
         case 3:
            // x = 0 gives 0, x = 1 gives +Infinity because ln 0 is −Infinity, and |x| > 1 gives
            // NaN.
            return (Math.log(args[0] + 1.0) - Math.log(1.0 - args[0])) / 2.0;
         case 4:
            return Math.cos(args[0]);
         case 5:
            int factor;
            // The argument is truncated toward zero before multiplying down to 2, so 4.7 becomes 4
            // and gives 24, any value below 2 gives 1, and 171 or more overflows to Infinity.
            for(factor = (int)args[0]; factor > 1; --factor) {
               product *= (double)factor;
            }

            return product;
         case 6:
            // One argument uses base 10; two use args[1] as the base, so log(8, 2) = ln 8 / ln 2 =
            // 3.
            if (argCount == 1) {
               result = Math.log(args[0]) / Math.log(10.0);
            } else {
               result = Math.log(args[0]) / Math.log(args[1]);
            }

            return result;
         case 7:
            return 3.141592653589793;
         case 8:
            // Values that are neither positive nor negative, namely 0.0, −0.0 and NaN, leave
            // result at 0.0.
            if (args[0] > 0.0) {
               result = 1.0;
            } else if (args[0] < 0.0) {
               result = -1.0;
            }

            return result;
         default:
            for(; index < argCount; result += args[index++]) {
            }

            return result;
      }
   }

   @Override
   public boolean acceptsArgCount(int argCount) {
      boolean defaultResult = false;
      boolean accepted;
      // Mirrors evaluate's cases: exactly one argument for codes 2, 3, 4, 5 and 8, one or two for
      // log, none for pi, and at least one for the summing default.
      switch (this.type) {
         case 2:
            if (argCount == 1) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         case 3:
            if (argCount == 1) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         case 4:
            if (argCount == 1) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         case 5:
            if (argCount == 1) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         case 6:
            if (argCount != 1 && argCount != 2) {
               accepted = defaultResult;
            } else {
               accepted = true;
            }

            return accepted;
         case 7:
            if (argCount == 0) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         case 8:
            if (argCount == 1) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
         default:
            if (argCount > 0) {
               accepted = true;
            } else {
               accepted = defaultResult;
            }

            return accepted;
      }
   }

   @Override
   public String toString() {
      String name;
      switch (this.type) {
         case 2:
            name = "acosh(x)";
            break;
         case 3:
            name = "atanh(x)";
            break;
         case 4:
            name = "cos(x)";
            break;
         case 5:
            name = "fact(n)";
            break;
         case 6:
            name = "log(x):log(x, y)";
            break;
         case 7:
            name = "pi()";
            break;
         case 8:
            name = "sign(x)";
            break;
         case 9:
            name = "sum(x1, x2, ..., xn)";
            break;
         default:
            name = super.toString();
      }

      return name;
   }

   public CalcFunction(final int ty) {
      this.type = ty;
   }

   /**
    * Reverses writeSessionToken. A missing inner Bundle gives null, and any RuntimeException is
    * caught and also gives null, such as the Invalid parcel error, a value that is not a Bundle or
    * a null bundle.
    */
   public static VersionedParcelable readSessionToken(Bundle bundle) {
      try {
         Bundle tokenBundle = (Bundle) bundle.getParcelable("android.support.v4.media.session.SESSION_TOKEN2");
         VersionedParcelable token;
         if (tokenBundle == null) {
            token = null;
            return token;
         }

         // The inner Bundle gets this class's loader before unparcelling so the ParcelImpl class
         // can be resolved.
         tokenBundle.setClassLoader(CalcFunction.class.getClassLoader());
         Parcelable parcelable = tokenBundle.getParcelable("a");
         if (!(parcelable instanceof ParcelImpl)) {
            throw new IllegalArgumentException("Invalid parcel");
         }

         token = ((ParcelImpl)parcelable).getVersionedParcel();
         return token;
      } catch (RuntimeException e) {
         return null;
      }
   }

   public static void writeSessionToken(Bundle bundle, VersionedParcelable token) {
      // A null token leaves the bundle untouched, so any token already stored under the key stays.
      if (token == null) {
         return;
      }
      Bundle tokenBundle = new Bundle();
      tokenBundle.putParcelable("a", new ParcelImpl(token));
      bundle.putParcelable("android.support.v4.media.session.SESSION_TOKEN2", tokenBundle);
   }
}
