/*
 * Builds a MemberSignature for a property from its protobuf container, starting from the
 * property-signature extension that ExtensionLookup finds. In field mode, a PropertySignature from
 * ClassDataDeserializer is converted by SignatureConverter. In signature mode, the name and
 * descriptor strings are looked up in the name table and joined. resolveDescriptorDefaults is the
 * entry that applies mask bits before delegating, always with fieldOption true.
 */
package app.codec;

import binary.MemberSignature;
import common.EventHolder;
import deserialization.jvm.ClassDataDeserializer;
import deserialization.jvm.PropertySignature;
import extensions.ThemeSpec;
import proto.ProtoContainer;
import resolve.NameTable;
import signatures.ClassProto;
import signatures.ExtensionKeys;
import signatures.NameDesc;

public abstract class DescriptorResolver {
    public static final MemberSignature resolveDescriptor(ProtoContainer proto, NameTable nameTable, EventHolder typeTable, boolean forField, boolean forSignature, boolean fieldOption) {
        ClassProto classProto = (ClassProto) ExtensionLookup.find(proto, ExtensionKeys.propertySignature);
        // Without the extension there is no descriptor in either mode.
        if (classProto == null) {
            return null;
        }
        // Field mode wins: when forField is true, forSignature and the extension's flags are never
        // consulted.
        if (forField) {
            ThemeSpec spec = ClassDataDeserializer.extensionRegistry;
            PropertySignature signature = ClassDataDeserializer.fieldSignature(proto, nameTable, typeTable, fieldOption);
            if (signature == null) {
                return null;
            }
            return SignatureConverter.convert(signature);
        }
        // Signature mode needs the bit with value 2 set in the extension's flags; e.g. flags 3
        // passes, flags 5 returns null.
        if (!forSignature || (classProto.flags & 2) != 2) {
            return null;
        }
        NameDesc nameDesc = classProto.signature;
        String name = nameTable.getString(nameDesc.name);
        String desc = nameTable.getString(nameDesc.desc);
        // The name is followed directly by the descriptor, with no separator between them.
        return new MemberSignature(name.concat(desc));
    }

    public static MemberSignature resolveDescriptorDefaults(ProtoContainer proto, NameTable nameTable, EventHolder typeTable, boolean forField, boolean forSignature, int mask) {
        // Bits 8 and 16 of the mask clear the matching flags.
        boolean useField = (mask & 8) != 0 ? false : forField;
        boolean useSignature = (mask & 16) != 0 ? false : forSignature;
        return resolveDescriptor(proto, nameTable, typeTable, useField, useSignature, true);
    }
}
