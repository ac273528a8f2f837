package app.renderer;

import app.identity.LibraryInternals;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;

/**
 * One option of a kotlin-reflect renderer, read from the options' delegated property. A renderer
 * locks its options when it is made, so value is the one the renderer renders with.
 */
public final class OptionProperty {
   public final String name;
   public final Object value;

   public OptionProperty(DescriptorRendererOptionsImpl options, String name) {
      this.name = name;
      Object delegate = LibraryInternals.readField(DescriptorRendererOptionsImpl.class, name + "$delegate", options);
      this.value = LibraryInternals.readField(ObservableProperty.class, "value", delegate);
   }
}
