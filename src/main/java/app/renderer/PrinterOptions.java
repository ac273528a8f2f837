/*
 * Collects a fixed set of option values that the declaration visitor needs, each read once through
 * OptionProperty from the option's delegate field of one renderer options object. PROPERTIES
 * separately holds the options class's KProperty list cast to PropertyReference. The values are
 * snapshots taken in the constructor, while isDebugMode asks the options object anew at each call.
 */
package app.renderer;

import app.identity.LibraryInternals;

import kotlin.jvm.internal.PropertyReference;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;

/** The options of a kotlin-reflect renderer that the declaration visitor in DelegatingAdapter reads. */
public final class PrinterOptions {
   // The options class's delegated properties, in the library's order.
   public static final PropertyReference[] PROPERTIES = properties();

   /**
    * Kept for options read live, such as debugMode.
    */
   public final DescriptorRendererOptionsImpl impl;
   public final OptionProperty renderDefaultVisibility;
   public final OptionProperty renderConstructorKeyword;
   public final OptionProperty secondaryConstructorsAsPrimary;
   public final OptionProperty renderConstructorDelegation;
   public final OptionProperty startFromDeclarationKeyword;
   // The library's includeAdditionalModifiers.
   public final OptionProperty renderAllFunctionModifiers;
   public final OptionProperty alwaysRenderModifiers;
   public final OptionProperty withoutReturnType;
   public final OptionProperty unitReturnType;
   public final OptionProperty propertyAccessorRenderingPolicy;
   public final OptionProperty renderCompanionObjectName;
   public final OptionProperty classWithPrimaryConstructor;
   public final OptionProperty withoutSuperTypes;

   public PrinterOptions(DescriptorRendererOptionsImpl impl) {
      this.impl = impl;
      // Each string must match a delegated option in the options class, because OptionProperty
      // reads the field named by the string plus "$delegate", e.g.
      // renderDefaultVisibility$delegate.
      this.renderDefaultVisibility = new OptionProperty(impl, "renderDefaultVisibility");
      this.renderConstructorKeyword = new OptionProperty(impl, "renderConstructorKeyword");
      this.secondaryConstructorsAsPrimary = new OptionProperty(impl, "secondaryConstructorsAsPrimary");
      this.renderConstructorDelegation = new OptionProperty(impl, "renderConstructorDelegation");
      this.startFromDeclarationKeyword = new OptionProperty(impl, "startFromDeclarationKeyword");
      // The field name here differs from the library's option name; OptionProperty must get the
      // library name, since it builds the delegate field name from it, here
      // includeAdditionalModifiers$delegate.
      this.renderAllFunctionModifiers = new OptionProperty(impl, "includeAdditionalModifiers");
      this.alwaysRenderModifiers = new OptionProperty(impl, "alwaysRenderModifiers");
      this.withoutReturnType = new OptionProperty(impl, "withoutReturnType");
      this.unitReturnType = new OptionProperty(impl, "unitReturnType");
      this.propertyAccessorRenderingPolicy = new OptionProperty(impl, "propertyAccessorRenderingPolicy");
      this.renderCompanionObjectName = new OptionProperty(impl, "renderCompanionObjectName");
      this.classWithPrimaryConstructor = new OptionProperty(impl, "classWithPrimaryConstructor");
      this.withoutSuperTypes = new OptionProperty(impl, "withoutSuperTypes");
   }

   public boolean isDebugMode() {
      return this.impl.getDebugMode();
   }

   /**
    * Reads the static $$delegatedProperties array and copies it element by element with a cast to
    * PropertyReference; an entry of another KProperty class would fail that cast with
    * ClassCastException.
    */
   private static PropertyReference[] properties() {
      KProperty[] delegated = (KProperty[])LibraryInternals.readField(DescriptorRendererOptionsImpl.class, "$$delegatedProperties", null);
      PropertyReference[] references = new PropertyReference[delegated.length];
      for (int index = 0; index < delegated.length; ++index) {
         references[index] = (PropertyReference)delegated[index];
      }

      return references;
   }
}
