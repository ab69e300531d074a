/*
 * Holds static helpers with no state of their own. Some compute integer and float formulas in the
 * style of hash codes, and some build strings by appending their arguments in a fixed order.
 * Others put two entries into a map, or forward values to logging, Compose and other library calls
 * after checking parameters for null. Helpers that take a StringBuilder change the builder they
 * are given.
 */
package androidx.compose.animation.core

import android.adservices.topics.GetTopicsRequest
import android.os.Bundle
import android.os.OutcomeReceiver
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.DynamicProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics

// Shared arithmetic, string building, map and logging helpers.
abstract class a_2 {
    companion object {
        @JvmStatic
        fun A(i: Int, i1: Int, i2: Int, i3: Int): Int {
            // Adds the three ints to what CodedOutputStream.n0 returns for i, and Int addition
            // wraps silently on overflow.
            return CodedOutputStream.n0(i) + i1 + i2 + i3
        }

        @JvmStatic
        fun B(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
            // Passes each of the five ints to Util.E in argument order.
            Util.E(i)
            Util.E(i1)
            Util.E(i2)
            Util.E(i3)
            Util.E(i4)
        }

        @JvmStatic
        fun C(s: String, i: Int, s1: String?) {
            // Joins s and i into the message, so "count " and 3 give "count 3", and passes it to
            // Log.g with s1 as the first argument.
            Log.g(s1, StringBuilder(s).append(i).toString())
        }

        // Builds the message and hands it to the runtime's error helper, which never returns.
        @JvmStatic
        fun D(builder: StringBuilder, i: Int, s: String?, s1: String?, s2: String?) {
            // Appends the int and then the three strings in order, and a null string is appended
            // as "null".
            builder.append(i)
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
            androidx.compose.runtime.b(builder.toString())
        }

        @JvmStatic
        fun a(f: Float, f1: Float, f2: Float, f3: Float): Float {
            // Computes (f2 - f*f1)/f3, so 2, 3, 10, 2 gives (10 - 6)/2 = 2. A zero f3 gives
            // infinity or NaN instead of throwing.
            return (f2 - f * f1) / f3
        }

        @JvmStatic
        fun b(i: Int, i1: Int, i2: Int): Int {
            // An Int's hashCode is the int itself, so this is (i + i1) * i2, and 4, 1, 31 gives
            // 155.
            return (i.hashCode() + i1) * i2
        }

        @JvmStatic
        fun c(i: Int, i1: Int, i2: Int, i3: Int): Int {
            // The multiply runs before the truncating division, so 7, 3, 2, 1 gives 21/2 = 10,
            // plus 1 = 11. A zero i2 throws ArithmeticException.
            return i * i1 / i2 + i3
        }

        @JvmStatic
        fun d(o: Any, i: Int, i1: Int): Int {
            // Uses the same fold as e and f: the seed is added to the object's hash and the sum is
            // multiplied.
            return (o.hashCode() + i) * i1
        }

        @JvmStatic
        fun e(s: String, i: Int, i1: Int): Int {
            return (s.hashCode() + i) * i1
        }

        @JvmStatic
        fun f(list: List<*>, i: Int, i1: Int): Int {
            return (list.hashCode() + i) * i1
        }

        @JvmStatic
        fun g(l: Long, local: DynamicProvidableCompositionLocal<Color>): ProvidedValue<Color> {
            // Wraps the packed color long in a Color and returns whatever ProvidedValue local.c
            // produces for it.
            return local.c(Color(l))
        }

        @JvmStatic
        fun h(bundle: Bundle?, s: String, s1: String?, s2: String, s3: String?): Any? {
            // Each check throws with s or s2 as the named parameter when its value is null, so the
            // !! below cannot fail and s3 is looked up only after both pass.
            Intrinsics.checkNotNullParameter(bundle, s)
            Intrinsics.checkNotNullParameter(s1, s2)
            return bundle!!.get(s3)
        }

        @JvmStatic
        fun i(view: RecyclerView, builder: StringBuilder): String {
            // Appends the view's exceptionLabel() text to the caller's builder and returns the
            // builder's whole content.
            builder.append(view.exceptionLabel())
            return builder.toString()
        }

        @JvmStatic
        fun j(s: String, i: Int, s1: String?, i1: Int): String {
            // For example, "a", 1, "-", 2 gives "a1-2".
            return StringBuilder(s).append(i).append(s1).append(i1).toString()
        }

        @JvmStatic
        fun k(s: String, fragment: Fragment?, s1: String?): String {
            // A null fragment is appended as "null", and any other fragment through its toString.
            return StringBuilder(s).append(fragment).append(s1).toString()
        }

        @JvmStatic
        fun l(s: String?, s1: String?): String {
            // String + on a nullable receiver turns null into "null", so l(null, "x") returns
            // "nullx".
            return s + s1
        }

        @JvmStatic
        fun m(builder: StringBuilder, o: Any?, c: Char): String {
            builder.append(o)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun n(builder: StringBuilder, s: String?, c: Char): String {
            builder.append(s)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun o(s: String?): StringBuilder {
            return StringBuilder().append(s)
        }

        @JvmStatic
        fun p(s: String?, s1: String): StringBuilder {
            // Throws when s is null, with s1 named in the message, and otherwise returns a fresh
            // empty builder.
            Intrinsics.checkNotNullExpressionValue(s, s1)
            return StringBuilder()
        }

        @JvmStatic
        fun q(i: Int, i1: Int, i2: Int, i3: Int, i4: Int) {
            // Passes the five ints in order to androidx.compose.ui.input.key.a.
            androidx.compose.ui.input.key.a(i)
            androidx.compose.ui.input.key.a(i1)
            androidx.compose.ui.input.key.a(i2)
            androidx.compose.ui.input.key.a(i3)
            androidx.compose.ui.input.key.a(i4)
        }

        @JvmStatic
        fun r(i: Int, map: HashMap<String?, Int>, s: String?, i1: Int, s1: String?) {
            // If s equals s1, including both being null, the second put overwrites the first, so
            // i1 is kept.
            map.put(s, i)
            map.put(s1, i1)
        }

        @JvmStatic
        fun s(i: Int, function: Function2<ComposerImpl, Int, Any?>, impl: ComposerImpl, z: Boolean) {
            // The function runs with the composer and i first, and W(z) is then called on the same
            // composer.
            function.invoke(impl, i)
            impl.W(z)
        }

        @JvmStatic
        fun t(l: Long, builder: StringBuilder, s: String?) {
            // Appends what Color.i returns for the packed long, followed by s.
            builder.append(Color.i(l) as Any?)
            builder.append(s)
        }

        @JvmStatic
        fun u(
            request: GetTopicsRequest?,
            executor: androidx.arch.core.executor.a_2?,
            receiver: OutcomeReceiver<*, *>?
        ) {
            // Throws NullPointerException whatever the arguments are, and v does the same.
            throw NullPointerException()
        }

        @JvmStatic
        fun v(executor: androidx.arch.core.executor.a_2?, receiver: OutcomeReceiver<*, *>?) {
            throw NullPointerException()
        }

        @JvmStatic
        fun w(s: String, i: Int, s1: String?) {
            // Unlike C and x, this writes through android.util.Log.d, with s1 as the tag.
            android.util.Log.d(s1, StringBuilder(s).append(i).toString())
        }

        @JvmStatic
        fun x(s: String, s1: String?, s2: String?) {
            Log.g(s2, StringBuilder(s).append(s1).toString())
        }

        @JvmStatic
        fun y(builder: StringBuilder, i: Int, s: String?, s1: String?, s2: String?) {
            // Appends the same values as D but returns nothing, leaving the builder to the caller.
            builder.append(i)
            builder.append(s)
            builder.append(s1)
            builder.append(s2)
        }

        @JvmStatic
        fun z(map: HashMap<String?, Int?>, s: String?, integer: Int?, i: Int, s1: String?) {
            // A null integer is stored as a null value. As in r, a repeated key keeps the later
            // value.
            map.put(s, integer)
            map.put(s1, i)
        }
    }
}
