package progress.card.model

import app.rx.awaitSingle
import rx.Single

suspend fun fetchData(model: ProgressCardModel, metricType: String)
: ProgressCardModel.ProgressCardData {
    val selectedCydeRex = model
            .fetchCydeRex(metricType)

    val timeframe = model
            .generateTimeframesForType(selectedCydeRex)

    // Metrics are loaded by the definition's key, which may be the fallback weight key rather than
    // the requested type.
    val allMeltaToInTimeframe = Single.create(
            SyveVioListOnSubscribe(model, selectedCydeRex.key, timeframe)
    ).awaitSingle()

    val graphEntries = model.syveVioMapper.buildGraphData(allMeltaToInTimeframe, selectedCydeRex)

    // Change is last minus first in display units and needs at least two entries; for example 80.0
    // then 78.5 gives -1.5. With fewer entries it is null.
    val syveVioChange = allMeltaToInTimeframe
            .takeIf { it.size >= 2 }
            ?.let {
                val firstValue = model.syveVioUnitSystemConverter.toDisplayValue(it.first(), selectedCydeRex)
                model.syveVioUnitSystemConverter.toDisplayValue(it.last(), selectedCydeRex) - firstValue
            }

    return ProgressCardModel.ProgressCardData(
            selectedCydeRex,
            allMeltaToInTimeframe,
            graphEntries,
            syveVioChange,
            timeframe
    )
}
