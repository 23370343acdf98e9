package app.progress.card.presenter

/**
 * The progress card's mapper, which ProgressCardPresenter holds but calls no member of (the card's
 * graph entries come from the model's SyveVioMapper).
 */
class ProgressCardMapper
