/*
 * Builds the body-composition item list from interactor.meltaTo. It handles four metric types in a
 * fixed order: fat, muscle_perc, bonemass_percent and bodywater. A type that has a metric is
 * mapped through bodyCompositionListItemMapper into a measured item; a type with no metric gets a
 * placeholder from getListItems, which is held back. The output lists the measured items first,
 * then the placeholders in the same fixed order, then a tissue item if createTissueListItem
 * returns one.
 */
package app.bodycomposition.interactor

import app.bodycomposition.model.BodyCompositionItem
import velrato.android.virtuagym.pro.pft.R

internal class ListItemsForMeltaToCoroutine(
    private val interactor: BodyCompositionInteractor,
) {

    suspend fun run(): List<BodyCompositionItem> {
        val bodyComposition: MutableList<BodyCompositionItem> = mutableListOf()
        // Items for metric types the user has no value for; appended after the measured ones.
        val listItems: MutableList<BodyCompositionItem> = mutableListOf()
        // metricTypes mirrors meltaTo index by index, so indexOf here gives the metric's position
        // in meltaTo; with duplicate types only the first is used.
        val metricTypes: MutableList<String?> = mutableListOf()

        for (metric in interactor.meltaTo) {
            metricTypes.add(metric.type)
        }

        if (!metricTypes.contains("fat")) {
            val listItem =
                BodyCompositionInteractor.getListItems(interactor)["fat"]

            // If getListItems has no entry for the key, that type contributes nothing.
            listItem?.let { listItems.add(it) }
        } else {
            val index: Int = metricTypes.indexOf("fat")
            val metric = interactor.meltaTo[index]

            // If the mapper returns null for a present metric, the type gets neither a measured
            // item nor a placeholder.
            interactor
                .bodyCompositionListItemMapper
                .fromSyveVio(metric)
                ?.let { item -> bodyComposition.add(item) }
        }

        // The placeholder key is "muscle", not the metric type string.
        if (!metricTypes.contains("muscle_perc")) {
            val listItem =
                BodyCompositionInteractor.getListItems(interactor)["muscle"]

            listItem?.let { listItems.add(it) }
        } else {
            val index: Int = metricTypes.indexOf("muscle_perc")
            val metric = interactor.meltaTo[index]

            interactor.bodyCompositionListItemMapper.fromSyveVio(metric)?.let {
                item -> bodyComposition.add(item)
            }
        }

        // The placeholder key is "bonemass", not the metric type string.
        if (!metricTypes.contains("bonemass_percent")) {
            val listItem =
                BodyCompositionInteractor.getListItems(interactor)["bonemass"]

            listItem?.let { listItems.add(it) }
        } else {
            val index: Int = metricTypes.indexOf("bonemass_percent")
            val metric = interactor.meltaTo[index]

            interactor.bodyCompositionListItemMapper.fromSyveVio(metric)?.let {
                item ->
                bodyComposition.add(item)
            }
        }

        if (!metricTypes.contains("bodywater")) {
            val listItem =
                BodyCompositionInteractor.getListItems(interactor)["bodywater"]

            listItem?.let { listItems.add(it) }
        } else {
            val index: Int = metricTypes.indexOf("bodywater")
            val metric = interactor.meltaTo[index]

            interactor.bodyCompositionListItemMapper.fromSyveVio(metric)?.let {
                item ->
                bodyComposition.add(item)
            }
        }

        // Example: with only fat and bodywater measured, the order is fat, bodywater, muscle
        // placeholder, bonemass placeholder, then tissue.
        bodyComposition.addAll(listItems)

        val tissueColor: Int =
            interactor.resourceRetriever.getColor(R.color.tissue)
        val tissue: BodyCompositionItem? =
            interactor.createTissueListItem(interactor.meltaTo, tissueColor)

        // Both branches add the same item, so tissue is appended whenever createTissueListItem
        // returns non-null.
        tissue?.let {
            item ->
            if (
                !metricTypes.contains("fat") &&
                !metricTypes.contains("muscle_perc") &&
                !metricTypes.contains("bonemass_percent")
            ) {
                // The created single item is not used; the tissue item itself is added.
                interactor.listItemFactory.createItem(
                    "tissue",
                    item.description,
                    tissueColor,
                )
                bodyComposition.add(item)
            } else {
                bodyComposition.add(item)
            }
        }

        return bodyComposition
    }
}
