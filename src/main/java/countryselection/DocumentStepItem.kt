package countryselection

/** One country of the country selection: its name, ISO codes and the flag drawable shown beside it. */
data class DocumentStepItem(
    val countryName: String,
    val countryCodeA2: String,
    val countryCodeA3: String,
    val flagResId: Int,
) : countrydocs.CountryDocumentMapper(countryName, flagResId)
