/*
 * Builds JVM name-and-descriptor signatures for constructors, functions and properties taken from
 * metadata messages. It also decodes string arrays into a name resolver paired with a parsed class
 * or package message. Each signature method prefers a stored signature extension, in which bit 1
 * marks a stored name index and bit 2 a stored descriptor index; otherwise it derives the
 * descriptor from parameter and return types through typeDescriptor. A null from any derived type
 * descriptor makes the whole signature null. Both readers parse the string table and then the
 * message from one stream, using the shared extension registry.
 */
package deserialization.jvm;

import L5.R6_2;

import Pe.C_2;
import Pe.G_2;
import Pe.Q_2;
import Pe.Z_2;
import Pe.j_2;
import Pe.l_2;
import Pe.y_2;

import Se.k_2;

import Te.a_2;
import Te.b;
import Te.c;
import Te.d_2;
import Te.e_2;
import Te.g_2;

import Ud.t_2;
import Ud.u_2;
import Ud.v_2;

import Ve.A_2;
import Ve.h_2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ClassDataDeserializer {

    /**
     * Filled once in the static block with fourteen k_2 extensions. Both the string-table read and
     * the message parse receive it, so they see the same extensions.
     */
    public static final h_2 extensionRegistry;

    static {
        h_2 registry = new h_2();

        registry.a(k_2.a);
        registry.a(k_2.b);
        registry.a(k_2.c_3);
        registry.a(k_2.d);
        registry.a(k_2.e);
        registry.a(k_2.f);
        registry.a(k_2.g);
        registry.a(k_2.h);
        registry.a(k_2.i);
        registry.a(k_2.j);
        registry.a(k_2.k);
        registry.a(k_2.l);
        registry.a(k_2.m);
        registry.a(k_2.n);

        extensionRegistry = registry;
    }

    public static e_2 constructorSignature(l_2 constructor, Re.f_2 nameResolver, C1.g_2 typeTable) {
        Se.c signature = (Se.c) R6_2.a(constructor, k_2.a);

        // JVM constructors are named <init>, and that name is used unless the signature stores its
        // own name index.
        String name = "<init>";

        if (signature != null && (signature.c & 1) == 1) {
            name = nameResolver.getString(signature.d);
        }

        String desc;

        if (signature != null && (signature.c & 2) == 2) {

            desc = nameResolver.getString(signature.e);

        } else {

            // Derived path: each parameter's type is resolved against typeTable and turned into a
            // descriptor. One parameter without a descriptor returns null for the whole
            // constructor.
            Iterable iterable = (Iterable) constructor.f;
            ArrayList arrayList = new ArrayList(v_2.m(iterable, 10));

            Iterator iterator = iterable.iterator();

            while (iterator.hasNext()) {
                Z_2 parameter = (Z_2) iterator.next();
                Q_2 type = M5.g_2.c(parameter, typeTable);
                String typeDescriptor = typeDescriptor(type, nameResolver);

                if (typeDescriptor == null) {
                    return null;
                }

                arrayList.add(typeDescriptor);
            }

            desc = t_2.N(arrayList, "", "(", ")V", null, 56);
        }

        return new e_2(name, desc);
    }

    public static e_2 methodSignature(y_2 function, Re.f_2 nameResolver, C1.g_2 typeTable) {
        Se.c signature = (Se.c) R6_2.a(function, k_2.b);

        // The name stays an index here and is resolved only when the result is built at the end.
        int name = (signature != null && (signature.c & 1) == 1) ? signature.d : function.g;
        String desc;

        if (signature != null && (signature.c & 2) == 2) {
            desc = nameResolver.getString(signature.e);
        } else {
            Q_2 receiverType = null;

            // The receiver type comes from k when p() holds, or else from the type table at index
            // l when bit 64 of d is set; otherwise there is none.
            if (function.p()) {
                receiverType = function.k;

            } else if ((function.d & 64) == 64) {
                receiverType = typeTable.f(function.l);
            }

            Collection receiverTypes = (Collection) u_2.h(receiverType);

            Iterable valueParameters = (Iterable) function.p;
            ArrayList valueParameterTypes = new ArrayList(v_2.m(valueParameters, 10));

            for (Z_2 parameter : (Iterable<Z_2>) valueParameters) {
                valueParameterTypes.add(M5.g_2.c(parameter, typeTable));
            }

            // The receiver collection and the value parameter types are combined into
            // parameterTypes, and every entry must yield a descriptor.
            ArrayList parameterTypes = t_2.W(receiverTypes, valueParameterTypes);

            Iterable parameters = parameterTypes;
            ArrayList parameterTypeDescs = new ArrayList(v_2.m(parameters, 10));

            Iterator iterator = parameters.iterator();

            while (iterator.hasNext()) {
                Q_2 type = (Q_2) iterator.next();
                String descriptor = typeDescriptor(type, nameResolver);

                if (descriptor == null) {
                    return null;
                }

                parameterTypeDescs.add(descriptor);
            }

            String returnTypeDesc = typeDescriptor(
                    M5.g_2.a(function, typeTable),
                    nameResolver
            );

            if (returnTypeDesc == null) {
                return null;
            }

            String parameterDesc = t_2.N(
                    parameterTypeDescs,
                    "",
                    "(",
                    ")",
                    null,
                    56
            );

            // The return descriptor follows the closing parenthesis: "(I)" plus "Z" gives "(I)Z".
            desc = parameterDesc.concat(returnTypeDesc);
        }

        return new e_2(nameResolver.getString(name), desc);
    }

    public static d_2 propertySignature(G_2 property, Re.f_2 nameResolver, C1.g_2 typeTable, boolean fieldRequired) {
        Se.e_2 signature = (Se.e_2) R6_2.a(property, k_2.d);

        // A property with no signature extension gets no signature at all.
        if (signature == null) {
            return null;
        }

        // Bit 1 of c_3 marks a stored field signature in d.
        Se.b fieldSignature = (signature.c_3 & 1) == 1 ? signature.d : null;

        // When the caller needs a field, a property without a field signature yields null instead
        // of a derived signature.
        if (fieldSignature == null && fieldRequired) {
            return null;
        }

        int name = (fieldSignature != null && (fieldSignature.c & 1) == 1)
                ? fieldSignature.d
                : property.g;

        String desc;

        if (fieldSignature != null && (fieldSignature.c & 2) == 2) {
            desc = nameResolver.getString(fieldSignature.e);
        } else {
            desc = typeDescriptor(
                    M5.g_2.b(property, typeTable),
                    nameResolver
            );

            if (desc == null) {
                return null;
            }
        }

        return new d_2(nameResolver.getString(name), desc);
    }

    /**
     * Reads the integer extension k_2.e from the property and tests those flags with c.a.
     */
    public static final boolean isNoInlineFlagSet(G_2 property) {
        Re.b version = c.a;
        Number numberObj = (Number) property.j(k_2.e);
        int flags = numberObj.intValue();
        Re.b flagField = c.a;

        return flagField.c(flags);
    }

    /**
     * Reads the string table from the stream and pairs it with the given strings.
     */
    public static g_2 createNameResolver(
            ByteArrayInputStream byteArrayStream,
            String[] strings
    ) {
        // Reading the string table consumes its bytes, which leaves the stream where the following
        // message starts. For that reason this read must come before the message parse.
        Se.j_2 stringTable = (Se.j_2) Se.j_2.i.b(
                byteArrayStream,
                extensionRegistry
        );

        return new g_2(stringTable, strings);
    }

    public static String typeDescriptor(Q_2 type, Re.f_2 nameResolver) {
        // Only a type for which p() holds has a descriptor: its index j is resolved through
        // nameResolver and passed to b.b. Any other type gives null.
        return type.p() ? b.b(nameResolver.a(type.j)) : null;
    }

    /**
     * Decodes the data to a (nameResolver, message) pair.
     */
    public static final Td.k_2 readClassData(
            String[] data,
            String[] strings
    ) {
        try {
            // a_2.b turns the data strings into one byte array, which is read twice in sequence:
            // first the string table, then the message.
            byte[] bytes = a_2.b(data);
            ByteArrayInputStream byteArrayStream = new ByteArrayInputStream(bytes);
            g_2 nameResolver = createNameResolver(byteArrayStream, strings);
            A_2 parser = j_2.L;

            Ve.f_2 input = new Ve.f_2(byteArrayStream);
            Ve.b proto = (Ve.b) parser.a(input, extensionRegistry);

            try {
                // If this check throws, the partly parsed message is attached to the exception
                // before it propagates.
                input.a(0);

            } catch (Ve.u_2 e) {
                e.b = proto;
                throw e;
            }

            // A message missing required fields is rejected the same way, with the message
            // attached.
            if (!proto.isInitialized()) {
                Ef.y_2 error = new Ef.y_2();
                Ve.u_2 ex = new Ve.u_2(error.getMessage());
                ex.b = proto;
                throw ex;
            }

            return new Td.k_2(nameResolver, (j_2) proto);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes the data to a (nameResolver, message) pair.
     */
    public static final Td.k_2 readPackageData(
            String[] data,
            String[] strings
    ) {
        try {
            byte[] bytes = a_2.b(data);
            ByteArrayInputStream byteArrayStream = new ByteArrayInputStream(bytes);
            g_2 nameResolver = createNameResolver(byteArrayStream, strings);
            // Same sequence as readClassData, but with the package parser C_2.m and a C_2 result.
            A_2 parser = C_2.m;

            Ve.f_2 input = new Ve.f_2(byteArrayStream);
            Ve.b proto = (Ve.b) parser.a(input, extensionRegistry);

            try {
                input.a(0);

            } catch (Ve.u_2 e) {
                e.b = proto;
                throw e;
            }

            if (!proto.isInitialized()) {
                Ef.y_2 error = new Ef.y_2();
                Ve.u_2 ex = new Ve.u_2(error.getMessage());
                ex.b = proto;
                throw ex;
            }

            return new Td.k_2(nameResolver, (C_2) proto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows checked exceptions without declaring them.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original throwable is thrown as is and the
        // method never returns. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
