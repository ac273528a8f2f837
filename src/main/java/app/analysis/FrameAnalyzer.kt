package app.analysis

/** The capture buttons' name for the document camera's frame analyzer. */
typealias FrameAnalyzer = analysis.FrameAnalyzer
