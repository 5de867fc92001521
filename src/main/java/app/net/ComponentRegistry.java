/*
 * Small static helpers plus three interface methods. `charEquals` compares characters with
 * optional case folding, and `callSuspend` runs a coroutine block directly and settles its result.
 * The factory methods return a new `TreeSet`, an int read from `ja_2.s`, and a Registrar
 * component. The class has no instance fields, so the `primary` and `secondary` instances behave
 * alike.
 */
package app.net;

import com.google.firebase.iid.Registrar;

import fc.l_2;
import fc.w0_2;

import ic.o_2;

import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import app.adapters.ShowPageImageCoroutine;

import s5.ja_2;

import t7.a0_2;
import t7.e_2;

import u9.i_2;

import z5.f1_2;
import z5.h1_2;

public class ComponentRegistry implements e_2, i_2, f1_2 {
    public static final ComponentRegistry primary = new ComponentRegistry();
    public static final ComponentRegistry secondary = new ComponentRegistry();

    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both upper and lower forms are compared, because some characters match only after one of
        // the two conversions. For example, 'a' and 'A' both become 'A' and match at the first
        // test.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        if (upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)) {
            return true;
        }
        return false;
    }

    public static final List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    // Runs the block directly and completes the coroutine with its result unless it suspended.
    public static final Object callSuspend(o_2 coroutine, o_2 receiver, ShowPageImageCoroutine block) {
        Object result;
        try {
            try {
                result = block.d(receiver, coroutine);
            } catch (Throwable e) {
                // A throw from the block is wrapped in an `l_2` so it goes through the same
                // completion path as a normal result.
                result = new l_2(e);
            }
            // A suspended block is left for later resumption, so the coroutine is not completed
            // here.
            if (result == sb.a_2.COROUTINE_SUSPENDED) {
                return sb.a_2.COROUTINE_SUSPENDED;
            }
            // The result goes to `coroutine.K`. A return of `w0_2.s` is reported as suspended, an
            // `l_2` has its stored throwable thrown, and anything else is unwrapped by `w0_2.a`.
            Object state = coroutine.K(result);
            if (state == w0_2.s) {
                return sb.a_2.COROUTINE_SUSPENDED;
            }
            if (state instanceof l_2) {
                throw ((l_2) state).a;
            }
            return w0_2.a(state);
        } catch (Throwable th) {
            // Passing every throwable through `rethrow` lets checked exceptions leave unchanged,
            // without being wrapped.
            throw rethrow(th);
        }
    }

    @Override
    public Object d() {
        // Each call returns a new, empty set.
        return new TreeSet<>();
    }

    @Override
    public Object zza_2() {
        List values = h1_2.a;
        // The value from `ja_2.s.zza().d()` is narrowed to int and returned boxed.
        return (int) ja_2.s.zza().d();
    }

    @Override
    public Object a(a0_2 container) {
        return Registrar._lambda$getComponents$1$Registrar(container);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked, so the original throwable is thrown whatever its type. The
        // `RuntimeException` return type lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
