package app.provider

/**
 * Supplies dates to the progress card's presenter, which holds one but calls none of its members
 * (its dates come from the timeframes of the card's model).
 */
class DateProvider
