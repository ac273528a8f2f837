/*
 * Stores saved-state values by string key and turns them into a Bundle snapshot when the registry
 * asks for one. Writes go through d(), which checks the value's type against f, then stores it in
 * a or passes it to the key's MutableLiveData, and also pushes it to any flow for that key. c()
 * creates a key's flow the first time it is asked for and seeds it from a. Snapshots go through e,
 * which calls a(this): it first copies each provider's output into the store with d(), then turns
 * a into parallel key and value lists.
 */
package androidx.lifecycle;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Saved-state holder. a keeps the plain values by key; b keeps suppliers whose saveState() output is
 * written in before a snapshot; c may hold a MutableLiveData per key that receives writes instead of a; d
 * keeps a flow value per key that every write also updates.
 */
public final class f0 {

    // Types that may be stored in saved state.
    public static final Class[] f = {
        Boolean.TYPE, new boolean[0].getClass(),
        Double.TYPE, new double[0].getClass(),
        Integer.TYPE, new int[0].getClass(),
        Long.TYPE, new long[0].getClass(),
        String.class, new String[0].getClass(),
        Binder.class, Bundle.class,
        Byte.TYPE, new byte[0].getClass(),
        Character.TYPE, new char[0].getClass(),
        CharSequence.class, new CharSequence[0].getClass(),
        ArrayList.class, Float.TYPE,
        new float[0].getClass(), Parcelable.class,
        new Parcelable[0].getClass(), Serializable.class,
        Short.TYPE, new short[0].getClass(),
        SparseArray.class, Size.class,
        SizeF.class
    };
    /**
     * Created in the constructor and handed to the registry by the lifecycle controller. Each
     * saveState() call builds a new snapshot from the current maps.
     */
    public final androidx.savedstate.SavedStateRegistry.SavedStateProvider e;
    public final LinkedHashMap a;
    public final LinkedHashMap b;
    public final LinkedHashMap c;
    public final LinkedHashMap d;

    /**
     * Copies the restored entries straight into a without the type check. Restored keys start with
     * no provider, live data or flow.
     */
    public f0(HashMap savedState) {
        this();
        a.putAll(savedState);
    }

    public f0() {
        // Assigned before the maps exist. This works because the lambda reads a and b only when
        // saveState() runs, not when it is created.
        e = () -> a(this);
        a = new LinkedHashMap();
        b = new LinkedHashMap();
        c = new LinkedHashMap();
        d = new LinkedHashMap();
    }

    /**
     * Provider output is written before a is read, so each provider's latest Bundle goes into the
     * snapshot. The write passes the type check because Bundle is in f. If a key has a
     * MutableLiveData in c, d() sends the output there and not to a, so it is left out of this
     * snapshot.
     */
    public static Bundle a(f0 handle) {
        // Loops over a copy of b, so a provider whose saveState() changes b does not disturb the
        // loop.
        for (Map.Entry entry : (Set<Map.Entry>) kotlin.collections.MapsKt.toMap(handle.b).entrySet()) {
            handle.d((String) entry.getKey(), ((androidx.savedstate.SavedStateRegistry.SavedStateProvider) (entry.getValue())).saveState());
        }

        LinkedHashMap values = handle.a;
        Set set = values.keySet();
        ArrayList keyList = new ArrayList(set.size());
        ArrayList valueList = new ArrayList(keyList.size());
        String key;
        // The update clause runs after the body has added the key, so index i in valueList always
        // matches index i in keyList. Example: a = {x=1, y="s"} gives keys [x, y] and values [1,
        // "s"]. A null value stays as a null entry.
        for (Iterator<String> iterator = set.iterator(); iterator.hasNext(); valueList.add(values.get(key))) {
            key = (String) iterator.next();
            keyList.add(key);
        }

        // Both lists follow the insertion order of a, because a is a LinkedHashMap.
        return androidx.core.os.BundleKt.bundleOf(
            new kotlin.Pair("keys", keyList),
            new kotlin.Pair("values", valueList)
        );
    }

    /**
     * Reads only a. It returns null both for a missing key and for a stored null. For a key whose
     * writes go to a MutableLiveData in c, it returns whatever a last held.
     */
    public final Object b(String key) {
        Object value = null;
        try {
            value = a.get(key);
        } catch (ClassCastException ex) {
            a.remove(key);
            com.ixrevan.sentry.h_2.z(this.c.remove(key));
            this.d.remove(key);
        }

        return value;
    }

    /**
     * Creates the flow only on the first call for a key. initialValue is stored only if a has no
     * entry for the key, so an existing value, even null, is kept. Example: with a = {n=5}, c(0,
     * "n") starts the flow at 5, while c(0, "m") stores m=0 first. Later calls ignore initialValue
     * and return a read-only view of the same flow.
     */
    public final kotlinx.coroutines.flow.StateFlow c(Object initialValue, String key) {
        MutableStateFlow flowValue = (MutableStateFlow) this.d.get(key);
        if (flowValue == null) {
            LinkedHashMap values = this.a;
            if (!values.containsKey(key)) {
                values.put(key, initialValue);
            }

            Object current = values.get(key);
            flowValue = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(current);
            this.d.put(key, flowValue);
            this.d.put(key, flowValue);
        }
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(flowValue);
    }

    /**
     * null is always accepted. Any other value must be an instance of some class in f. The
     * primitive entries such as Integer.TYPE never match, because isInstance is false for
     * primitive classes. A boxed Integer 5 is accepted through Serializable instead.
     */
    public final void d(String key, Object value) {
        if (value != null) {
            Class<?> valueClass = value.getClass();
            boolean isAllowed = false;
            for (Class<?> allowedType : f) {
                if (allowedType.isInstance(value)) {
                    isAllowed = true;
                    break;
                }
            }
            if (!isAllowed) {
                // Throws before any map is touched, so a rejected write leaves a, c and d
                // unchanged.
                throw new IllegalArgumentException(
                    "Can't put value with type " + valueClass + " into saved state"
                );
            }
        }

        // When the key has a MutableLiveData in c, the value goes to it and a is left unchanged. The flow
        // value is updated in both cases.
        MutableLiveData liveData = this.c.get(key) instanceof MutableLiveData ? (MutableLiveData) this.c.get(key) : null;
        if (liveData != null) {
            liveData.setValue(value);
        } else {
            this.a.put(key, value);
        }

        MutableStateFlow flowValue = (MutableStateFlow) this.d.get(key);
        if (flowValue != null) {
            flowValue.setValue(value);
        }
    }
}
