package app.renderer;

import kotlin.jvm.functions.Function1;

/** Text for the parameters of a rendered constructor delegation: each one is written as nothing, giving "this()" style lists of commas. */
public final class ParameterFormatters {
   public static final Function1<Object, CharSequence> PLACEHOLDER = parameter -> "";

   private ParameterFormatters() {
   }
}
