/*
 * Writes downloaded on-demand video models into video_on_demand_video, one row per item. The
 * constructor builds a VideoOnDemandCursorMapper by hand from the AppGraph. measureItem then
 * flattens each model into plain columns, a space-joined search text, and comma-joined category,
 * equipment and instructor ids. Each row is written with replace and yields 1 when the returned
 * row id is positive, else 0.
 */
package app.vod.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import velrato.android.features.vod.domain.api.jsonmodel.CategoryJsonModel;
import velrato.android.features.vod.domain.api.jsonmodel.VideoOnDemandVideoJsonModel;

import app.club.mapper.ClubFeatureFlags;
import app.common.di.ResourceResolver;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component2.AppGraph;
import app.units2.WeightUnitConverter;
import app.userprofile.UserProfileManager;
import app.vod.text.CategoryFormatter;
import app.vod.text.CategoryIdFormatter;
import app.vod.text.EquipmentFormatter;
import app.vod.text.FocusFormatter;
import app.vod.text.InstructorFormatter;
import app.vod.text.VideoOnDemandCursorMapper;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

import dagger.internal.Preconditions;

import unnamed.CategoryOrderKeySelector;

public final class VideoOnDemandInserter extends ListSumOperation<VideoOnDemandVideoJsonModel> {
    /**
     * Set in the constructor; measureItem throws if it is null and uses it only to join equipment
     * and instructor ids.
     */
    public VideoOnDemandCursorMapper mapper;

    /**
     * Every dependency comes from the AppGraph, so each Preconditions check fails here at
     * construction, not at insert time, when the graph or a component method gives null.
     */
    public VideoOnDemandInserter(List<VideoOnDemandVideoJsonModel> videos) {
        super(videos);
        AppGraph appGraph = ViewUtils.getAppGraph();
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        VideoOnDemandCursorMapper videoOnDemandCursorMapper = new VideoOnDemandCursorMapper();
        ClubFeatureFlags clubFeatureFlags = new ClubFeatureFlags();
        Context context = appGraph.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        clubFeatureFlags.context = context;
        UserProfileManager userProfileManager = new UserProfileManager();
        Context applicationContext = appGraph.applicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable component method");
        userProfileManager.context = applicationContext;
        ResourceResolver resourceResolver = appGraph.resourceRetriever();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        userProfileManager.resourceRetriever = resourceResolver;
        userProfileManager.weightConverter = new WeightUnitConverter();
        clubFeatureFlags.userDetails = userProfileManager;
        videoOnDemandCursorMapper.clubFeatures = clubFeatureFlags;
        // A second UserProfileManager, wired like the first but a separate object, goes to the
        // mapper itself, so the mapper and its ClubFeatureFlags do not share one.
        UserProfileManager userProfileManager2 = new UserProfileManager();
        Context applicationContext2 = appGraph.applicationContext();
        Preconditions.checkNotNull(applicationContext2, "Cannot return null from a non-@Nullable component method");
        userProfileManager2.context = applicationContext2;
        ResourceResolver resourceResolver2 = appGraph.resourceRetriever();
        Preconditions.checkNotNull(resourceResolver2, "Cannot return null from a non-@Nullable component method");
        userProfileManager2.resourceRetriever = resourceResolver2;
        userProfileManager2.weightConverter = new WeightUnitConverter();
        videoOnDemandCursorMapper.userDetails = userProfileManager2;
        ResourceResolver resourceResolver3 = appGraph.resourceRetriever();
        Preconditions.checkNotNull(resourceResolver3, "Cannot return null from a non-@Nullable component method");
        videoOnDemandCursorMapper.resourceRetriever = resourceResolver3;
        this.mapper = videoOnDemandCursorMapper;
    }

    @Override
    public int measureItem(VideoOnDemandVideoJsonModel obj) {
        VideoOnDemandVideoJsonModel item = (VideoOnDemandVideoJsonModel) obj;
        SQLiteDatabase database = this.database;
        VideoOnDemandCursorMapper videoOnDemandCursorMapper = this.mapper;
        if (videoOnDemandCursorMapper != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("remote_id", Integer.valueOf(item.id));
            contentValues.put("name", item.name);
            contentValues.put("description", item.description);
            contentValues.put("duration", Integer.valueOf(item.duration));
            contentValues.put("calories", Integer.valueOf(item.estimatedCalories));
            // A null thumbnail makes this line throw a NullPointerException before any write, so
            // the item is not stored.
            contentValues.put("thumb_url", item.thumbnail.url);
            // Joins the name, the description and the space-separated formatted pillar, category,
            // equipment and instructor lists into one space-separated string. The limit of -1
            // means nothing is cut off, so the ... marker never appears.
            contentValues.put("search_field", CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{item.name, item.description, CollectionsKt.joinToString(item.pillar, " ", "", "", -1, "...", FocusFormatter.INSTANCE), CollectionsKt.joinToString(item.category, " ", "", "", -1, "...", CategoryFormatter.INSTANCE), CollectionsKt.joinToString(item.equipment, " ", "", "", -1, "...", EquipmentFormatter.INSTANCE), CollectionsKt.joinToString(item.instructors, " ", "", "", -1, "...", InstructorFormatter.INSTANCE)}), " ", "", "", -1, "...", null));
            contentValues.put("difficulty_id", Integer.valueOf(item.difficulty.id));
            List<CategoryJsonModel> list = item.category;
            // This filtered copy keeps the remaining categories in their original order until the
            // sort below.
            ArrayList arrayList = new ArrayList();
            // Leave out category 158
            for (Object obj2 : list) {
                if (!(((CategoryJsonModel) obj2).id == 158)) {
                    arrayList.add(obj2);
                }
            }
            // Sorts by the first CategoryOrderKeySelector key and breaks ties with the second,
            // then joins the formatted ids with bare commas. For example, three categories where
            // one has id 158 yield two comma-separated entries.
            contentValues.put("category_ids", CollectionsKt.joinToString(CollectionsKt.sortedWith(arrayList, ComparisonsKt.compareBy(CategoryOrderKeySelector.zeroInstance, CategoryOrderKeySelector.oneInstance)), ",", "", "", -1, "...", CategoryIdFormatter.INSTANCE));
            // The equipment and instructor ids come from the mapper's joinIdsSorted, the only
            // place measureItem uses the mapper.
            contentValues.put("equipment_ids", videoOnDemandCursorMapper.joinIdsSorted(item.equipment));
            contentValues.put("instructor_ids", videoOnDemandCursorMapper.joinIdsSorted(item.instructors));
            return database.replace("video_on_demand_video", null, contentValues) > ((long) 0) ? 1 : 0;
        }
        // Reached only when mapper is null; the method ends by throwing, so nothing is written for
        // the item.
        Intrinsics.m("mapper");
        throw null;
    }
}
