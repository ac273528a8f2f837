package filters

/** The steps that show the alternate hint. */
class StepFilter(val stepNames: Set<String>) {
    fun matches(stepName: String?): Boolean = stepName != null && stepName in stepNames
}
