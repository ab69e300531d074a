/*
 * Stateless static helpers: sums of protobuf varint sizes, string concatenation, parcel reads and
 * writes, protobuf field descriptor building, and exception factories. The object holds no fields,
 * so calls can come in any order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.os.Parcel
import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import androidx.datastore.preferences.protobuf.CodedOutputStream

import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.flow.noImpl

object SharedHelpers {
    @JvmStatic
    fun sumOfThreeTagged(tA: Int, tB: Int, tC: Int): Int {
        // Only tA passes through the varint size; tB and tC are added unchanged, and Int overflow wraps
        // silently.
        return CodedOutputStream.computeUInt32SizeNoTag(tA) + tB + tC
    }

    @JvmStatic
    fun sumOfFourTagged(tA: Int, tB: Int, tC: Int, tD: Int): Int {
        // As in sumOfThreeTagged, only tA is measured. For example, tA = 300 needs two varint
        // bytes, so (300, 1, 2, 3) gives 2 + 1 + 2 + 3 = 8.
        return CodedOutputStream.computeUInt32SizeNoTag(tA) + tB + tC + tD
    }

    @JvmStatic
    fun inflaterFor(view: ViewGroup?, paramName: String): LayoutInflater {
        // Throws if view is null, using paramName in the message, so the !! below is only reached
        // with a non-null view.
        Intrinsics.checkNotNullParameter(view, paramName)
        return LayoutInflater.from(view!!.context)
    }

    @JvmStatic
    fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
        val wrapper: IObjectWrapper? = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The parcel is recycled once the binder is read, so the caller must not touch it
        // afterwards.
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // Attaches an AtProtobuf property carrying tag to the builder, then builds the descriptor.
        val descriptor: FieldDescriptor.Builder = builder.withProperty(AtProtobuf.builder().tag(tag).build())
        return descriptor.build()
    }

    @JvmStatic
    fun concatObject(initial: String, arg: Any?): String {
        // A null arg appends the text null, so ("id=", null) gives "id=null".
        return StringBuilder(initial).append(arg).toString()
    }

    @JvmStatic
    fun concatStrings(tokenA: String, tokenB: String?, tokenC: String?): String {
        // Null tokens are appended as the text null, so ("a", null, "c") gives "anullc".
        return StringBuilder(tokenA).append(tokenB).append(tokenC).toString()
    }

    @JvmStatic
    fun concatBuilder(initial: String, arg: StringBuilder?): String {
        // The cast selects append(Any?), which writes the builder's text, or null when arg is
        // null.
        return StringBuilder(initial).append(arg as Any?).toString()
    }

    @JvmStatic
    fun unsupported(lambda: FunctionBase<*>, arg: Int): UnsupportedOperationException {
        // Throws IllegalStateException when the arities differ. Otherwise the exception is
        // returned, not thrown, for the caller to throw.
        check(lambda.arity == arg) { "Wrong function arity, expected: $arg, actual: ${lambda.arity}" }
        return UnsupportedOperationException()
    }

    @JvmStatic
    internal fun noImplementation(): KotlinNothingValueException {
        noImpl()
        return KotlinNothingValueException()
    }

    @JvmStatic
    fun writeIntPair(parcel: Parcel, tA: Int, tB: Int?) {
        parcel.writeInt(tA)
        // If tB is null, this throws after tA is already written, leaving only tA in the parcel.
        parcel.writeInt(tB!!)
    }

    // Always throws.
    @JvmStatic
    fun throwNullError(name: String, sig: Array<String>) {
        throw NullPointerException()
    }

    @JvmStatic
    fun sumOfThreeChecked(tA: Int, tB: Int, tC: Int): Int {
        // Same shape as sumOfThreeTagged.
        return CodedOutputStream.computeUInt32SizeNoTag(tA) + tB + tC
    }
}
