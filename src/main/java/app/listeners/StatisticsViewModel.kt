package app.listeners

/**
 * The view model of the Statistics screen, under the name its helpers use.
 */
typealias StatisticsViewModel = SearchFilterViewModel
