package app.measurement

import android.adservices.measurement.MeasurementManager

/** The Attribution Reporting (Measurement API, API 33+) manager that measurement events are registered with. */
class MeasurementManagerRepository(val manager: MeasurementManager?)
