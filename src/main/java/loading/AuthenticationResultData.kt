package loading

/** The splash's initial loading data under the name PartnerInfoMapper and the splash use. */
typealias AuthenticationResultData = InitialLoading
