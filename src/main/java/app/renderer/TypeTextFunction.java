package app.renderer;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/** Renders each supertype of a class through the printer (kind 1, the only kind used). */
public final class TypeTextFunction implements Function1<Object, CharSequence> {
   public final DescriptorPrinter printer;
   public final int kind;

   public TypeTextFunction(DescriptorPrinter printer, int kind) {
      this.printer = printer;
      this.kind = kind;
   }

   @Override
   public CharSequence invoke(Object type) {
      return this.printer.renderType((KotlinType)type);
   }
}
