package com.google.android.material.timepicker;

/**
 * Stand-in for the merged, renamed Material time picker (com.google.android.material.timepicker.MaterialTimePicker
 * as R8 left it in the vendor widgets): only the type, which ActionClickListener kind 1 passes on.
 */
public class i_2 {
}
