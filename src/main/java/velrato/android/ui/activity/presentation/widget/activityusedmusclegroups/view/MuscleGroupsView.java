/*
 * Draws a muscle-group body chart by stacking tinted ImageViews into a front and a back
 * FrameLayout inflated from a layout. Construction first resolves dependencies from a diary
 * component, then fills a map from muscle-group keys to drawable/side pairs, then points the
 * presenter's view back at this widget. Highlights come by two routes:
 * showMuscleGroupsForActivityDefinition clears the chart and draws one definition's secondary and
 * primary keys at fixed alphas, while highlightMuscleGroups sums weights over many items and
 * scales each drawable's alpha against the heaviest single-part image. Every container lookup goes
 * through a lazily filled view cache.
 */
package velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import activity.definition.ActivityDefinition;
import activity.definition.repository.ActivityDefinitionRepository;
import app.common.domain.branding.ColorLabel;
import app.core.view.ViewUtils;
import kotlin.collections.CollectionsKt;
import velrato.android.features.activity.ui.R;
import app.component.lifecycle.ResourceComponentImpl;
import app.activity.playlist.DiaryComponentFactory;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.presenter.MuscleGroupsUsedPresenter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;

import dagger.internal.Preconditions;

/**
 * Acts as the presenter's listener, so the presenter's highlight calls land on this view's
 * containers.
 */
public final class MuscleGroupsView extends RelativeLayout implements MuscleGroupsUsedPresenter.MuscleGroupClickedListener {

    /**
     * Built in inject and given this view as its listener in init, so it is non-null once the
     * constructor returns.
     */
    public MuscleGroupsUsedPresenter presenter;

    /**
     * Side code for back-of-body images; front images use the literal 0, and
     * highlightMuscleGroupImage drops any other side value.
     */
    public final int BACK = 1;
    /**
     * Drawable resource ids, one per body part and side, used as map values and, in
     * highlightMuscleGroups, as keys that merge weights from different muscle groups.
     */
    public final int frontArmsForearms = R.drawable.man_front_arms_forearms;
    public final int backArmsForearms = R.drawable.man_back_arms_forearms;
    public final int backArmsTriceps = R.drawable.man_back_arms_triceps;
    public final int backBackLats = R.drawable.man_back_back_lats;
    public final int backBackLower = R.drawable.man_back_back_lower;
    public final int backBackUpper = R.drawable.man_back_back_upper;
    public final int frontHands = R.drawable.man_front_hand;
    public final int backHands = R.drawable.man_back_hand;
    public final int frontLegsAbductor = R.drawable.man_front_legs_abductor;
    public final int backLegsAbductor = R.drawable.man_back_legs_abductor;
    public final int frontLegsCalves = R.drawable.man_front_legs_calves;
    public final int backLegsCalves = R.drawable.man_back_legs_calves;
    public final int backLegsGlutes = R.drawable.man_back_legs_glutes;
    public final int backLegsHamstrings = R.drawable.man_back_legs_hamstrings;
    public final int frontNeck = R.drawable.man_front_neck_;
    public final int backNeck = R.drawable.man_back_neck_;
    public final int frontShouldersDeltoids = R.drawable.man_front_shoulders_deltoids;
    public final int backShouldersDeltoids = R.drawable.man_back_shoulders_deltoids;
    public final int frontAbsStraight = R.drawable.man_front_abs_straight;
    public final int frontAbsObliques = R.drawable.man_front_abs_obliques;
    public final int frontArmsBiceps = R.drawable.man_front_arms_biceps;
    public final int frontCardio = R.drawable.man_front_cardio;
    public final int frontChest = R.drawable.man_front_chest_;
    public final int frontLegsAdductor = R.drawable.man_front_legs_adductor;
    public final int frontLegsQuads = R.drawable.man_front_legs_quads;
    public final int frontLegsShins = R.drawable.man_front_legs_shins;
    public final int frontFullBody = R.drawable.man_front_full_body;
    public final int backFullBody = R.drawable.man_back_full_body;

    /**
     * Filled once in initMuscleImages; a key maps to one or more images, and one drawable may
     * appear under several keys.
     */
    public final HashMap<String, List<MuscleGroupImage>> muscleGroupImageMap = new HashMap<>();

    /**
     * Context for every highlight ImageView, so it must be set before any highlight is drawn.
     */
    public Activity activity;
    /**
     * Optional tint override set by setColor; while null, the primary color is used.
     */
    public Integer highLightedMuscleColor;

    /**
     * Default tint, taken from the component in inject and checked non-null there.
     */
    public ColorLabel primaryColor;

    /**
     * Runs the whole setup in the constructor, so the view is ready for highlights as soon as it
     * is inflated.
     */
    public MuscleGroupsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The order matters: inject creates the presenter, and the line below would throw a
     * NullPointerException if it ran first.
     */
    private void init() {
        inject();
        initMuscleImages();

        // Registers this view as the presenter's listener, which is the reference
        // showMuscleGroupsForActivityDefinition later calls through.
        MuscleGroupsUsedPresenter presenter = this.presenter;
        presenter.view = this;
    }

    /**
     * Wires dependencies by hand from the component created for this view: the host activity, a
     * fresh presenter with its resource retriever, and the primary color.
     */
    private void inject() {
        ResourceComponentImpl createDiaryViewComponent = (ResourceComponentImpl) DiaryComponentFactory.createDiaryViewComponent(this);
        activity = ViewUtils.getActivity(createDiaryViewComponent.dataModule);
        MuscleGroupsUsedPresenter muscleGroupsUsedPresenter = new MuscleGroupsUsedPresenter();
        muscleGroupsUsedPresenter.resourceRetriever = createDiaryViewComponent.appComponent.resourceRetriever();
        new ActivityDefinitionRepository().mapper = new activity.definition.ActivityDefinitionMapper();
        ViewUtils.getActivity(createDiaryViewComponent.dataModule);
        presenter = muscleGroupsUsedPresenter;
        ColorLabel color = createDiaryViewComponent.appComponent.primaryColor();
        // A null color throws a NullPointerException here with this message instead of failing
        // later inside highlightMuscleGroupImage.
        Preconditions.checkNotNull(color, "Cannot return null from a non-@Nullable component method");
        primaryColor = color;
    }

    /**
     * Inflates the widget layout into this RelativeLayout so that the two highlight containers
     * exist before getCachedView looks them up.
     */
    private void initMuscleImages() {
        View.inflate(getContext(), R.layout.widget_used_muscle_groups, this);

        // Keys that cover both sides list a front image (side 0) and a back image (side BACK), so
        // one key can light up both containers.
        muscleGroupImageMap.put("arms_forearms", CollectionsKt.listOf(new MuscleGroupImage(frontArmsForearms, 0), new MuscleGroupImage(backArmsForearms, BACK)));
        muscleGroupImageMap.put("arms_triceps", CollectionsKt.listOf(new MuscleGroupImage(backArmsTriceps, BACK)));
        muscleGroupImageMap.put("back_lats", CollectionsKt.listOf(new MuscleGroupImage(backBackLats, BACK)));
        muscleGroupImageMap.put("back_lower", CollectionsKt.listOf(new MuscleGroupImage(backBackLower, BACK)));
        muscleGroupImageMap.put("back_upper", CollectionsKt.listOf(new MuscleGroupImage(backBackUpper, BACK)));
        muscleGroupImageMap.put("hands", CollectionsKt.listOf(new MuscleGroupImage(frontHands, 0), new MuscleGroupImage(backHands, BACK)));
        muscleGroupImageMap.put("legs_abductor", CollectionsKt.listOf(new MuscleGroupImage(frontLegsAbductor, 0), new MuscleGroupImage(backLegsAbductor, BACK)));
        muscleGroupImageMap.put("legs_calves", CollectionsKt.listOf(new MuscleGroupImage(frontLegsCalves, 0), new MuscleGroupImage(backLegsCalves, BACK)));
        muscleGroupImageMap.put("legs_glutes", CollectionsKt.listOf(new MuscleGroupImage(backLegsGlutes, BACK)));
        muscleGroupImageMap.put("legs_hamstrings", CollectionsKt.listOf(new MuscleGroupImage(backLegsHamstrings, BACK)));
        muscleGroupImageMap.put("neck_all", CollectionsKt.listOf(new MuscleGroupImage(frontNeck, 0), new MuscleGroupImage(backNeck, BACK)));
        // The three deltoid keys share drawables: front and back map to one side each, and middle
        // maps to both, just like shoulders_all.
        muscleGroupImageMap.put("shoulders_deltoidsfront", CollectionsKt.listOf(new MuscleGroupImage(frontShouldersDeltoids, 0)));
        muscleGroupImageMap.put("shoulders_deltoidsback", CollectionsKt.listOf(new MuscleGroupImage(backShouldersDeltoids, BACK)));
        muscleGroupImageMap.put("shoulders_deltoidsmiddle", CollectionsKt.listOf(new MuscleGroupImage(frontShouldersDeltoids, 0), new MuscleGroupImage(backShouldersDeltoids, BACK)));
        muscleGroupImageMap.put("shoulders_all", CollectionsKt.listOf(new MuscleGroupImage(frontShouldersDeltoids, 0), new MuscleGroupImage(backShouldersDeltoids, BACK)));
        muscleGroupImageMap.put("abs_straight", CollectionsKt.listOf(new MuscleGroupImage(frontAbsStraight, 0)));
        muscleGroupImageMap.put("abs_obliques", CollectionsKt.listOf(new MuscleGroupImage(frontAbsObliques, 0)));
        muscleGroupImageMap.put("abs_all", CollectionsKt.listOf(new MuscleGroupImage(frontAbsStraight, 0), new MuscleGroupImage(frontAbsObliques, 0)));
        muscleGroupImageMap.put("arms_biceps", CollectionsKt.listOf(new MuscleGroupImage(frontArmsBiceps, 0)));
        muscleGroupImageMap.put("cardiovascular_all", CollectionsKt.listOf(new MuscleGroupImage(frontCardio, 0)));
        muscleGroupImageMap.put("chest_all", CollectionsKt.listOf(new MuscleGroupImage(frontChest, 0)));
        // All chest keys resolve to the same front chest drawable, so in highlightMuscleGroups
        // their weights add up on that one image.
        muscleGroupImageMap.put("chest_lower", CollectionsKt.listOf(new MuscleGroupImage(frontChest, 0)));
        muscleGroupImageMap.put("chest_upper", CollectionsKt.listOf(new MuscleGroupImage(frontChest, 0)));
        muscleGroupImageMap.put("legs_adductor", CollectionsKt.listOf(new MuscleGroupImage(frontLegsAdductor, 0)));
        muscleGroupImageMap.put("legs_quads", CollectionsKt.listOf(new MuscleGroupImage(frontLegsQuads, 0)));
        muscleGroupImageMap.put("legs_shins", CollectionsKt.listOf(new MuscleGroupImage(frontLegsShins, 0)));

        // The "_all" keys list every part drawable of their region, so their weight spreads over
        // each of those images.
        muscleGroupImageMap.put("back_all", CollectionsKt.listOf(new MuscleGroupImage(backBackUpper, BACK), new MuscleGroupImage(backBackLats, BACK), new MuscleGroupImage(backBackLower, BACK)));
        muscleGroupImageMap.put("arms_all", CollectionsKt.listOf(new MuscleGroupImage(frontArmsForearms, 0), new MuscleGroupImage(frontArmsBiceps, 0), new MuscleGroupImage(backArmsForearms, BACK), new MuscleGroupImage(backArmsTriceps, BACK)));
        muscleGroupImageMap.put("legs_all", CollectionsKt.listOf(new MuscleGroupImage(frontLegsAbductor, 0), new MuscleGroupImage(frontLegsAdductor, 0), new MuscleGroupImage(frontLegsCalves, 0), new MuscleGroupImage(frontLegsQuads, 0), new MuscleGroupImage(frontLegsShins, 0), new MuscleGroupImage(backLegsGlutes, BACK), new MuscleGroupImage(backLegsAbductor, BACK), new MuscleGroupImage(backLegsCalves, BACK), new MuscleGroupImage(backLegsHamstrings, BACK)));
        // Full body is one drawable per side; highlightMuscleGroups gives it its own alpha rule
        // instead of the weight ratio.
        muscleGroupImageMap.put("fullbody_all", CollectionsKt.listOf(new MuscleGroupImage(backFullBody, BACK), new MuscleGroupImage(frontFullBody, 0)));
    }

    /**
     * Adds one ImageView per mapped image at the given alpha; unknown keys draw nothing, and
     * nothing is removed first, so repeated calls stack layers.
     */
    @Override
    public void highlightMusclegroup(String muscleGroup, float alpha) {
        List<MuscleGroupImage> images = muscleGroupImageMap.get(muscleGroup);
        if (images != null) {
            for (MuscleGroupImage image : images) {
                highlightMuscleGroupImage(image, alpha);
            }
        }
    }

    /**
     * Removes every highlight layer from both containers; the inflated base layout outside them
     * stays.
     */
    @Override
    public void clearHighlight() {
        ((FrameLayout) getCachedView(R.id.highlight_front_container)).removeAllViews();
        ((FrameLayout) getCachedView(R.id.highlight_back_container)).removeAllViews();
    }

    /**
     * Creates a fresh ImageView on each call, so the caller decides when to clear the old layers.
     */
    public final void highlightMuscleGroupImage(MuscleGroupImage muscleGroupImage, float alpha) {
        ImageView imageView = new ImageView(activity);
        imageView.setAlpha(alpha);
        // SRC_ATOP tints only the drawable's opaque pixels, so just the muscle shape takes the
        // override color, or the primary color when no override is set.
        imageView.setColorFilter(highLightedMuscleColor == null ? primaryColor.getColor() : highLightedMuscleColor, PorterDuff.Mode.SRC_ATOP);
        imageView.setImageResource(muscleGroupImage.drawableResId);

        // Side 0 goes to the front container and BACK to the back container; any other side value
        // creates the ImageView but never attaches it.
        if (muscleGroupImage.side == 0) {
            ((FrameLayout) getCachedView(R.id.highlight_front_container)).addView(imageView);
        } else if (muscleGroupImage.side == BACK) {
            ((FrameLayout) getCachedView(R.id.highlight_back_container)).addView(imageView);
        }
    }

    public final Activity getActivity() { return activity; }

    /**
     * Takes effect only for layers drawn after the call; existing ImageViews keep their tint.
     */
    public final void setColor(int color){
        this.highLightedMuscleColor = color;
    }

    /**
     * Primary and secondary muscle group keys of an item, weighted by its intensity.
     */
    public static final class MuscleGroupItem {

        /**
         * Multiplier for this item's keys: three times the intensity for each primary key, once
         * for each secondary key.
         */
        public final int intensity;

        public final List<String> primaryMuscleGroupKeys;
        public final List<String> secondaryMuscleGroupKeys;

        /**
         * Stores the lists as given; highlightMuscleGroups loops over both, so neither may be
         * null.
         */
        public MuscleGroupItem(List<String> primaryMuscleGroupKeys, List<String> secondaryMuscleGroupKeys, final int intensity) {
            this.primaryMuscleGroupKeys = primaryMuscleGroupKeys;
            this.secondaryMuscleGroupKeys = secondaryMuscleGroupKeys;
            this.intensity = intensity;
        }
    }

    /**
     * True for images of single muscle parts, false for the full body and cardio images.
     */
    public final boolean isFullBodyImage(MuscleGroupImage muscleGroupImage) {
        // Cardio also returns false, so like the full body it is left out of the maximum weight,
        // yet it is still drawn with alpha weight divided by that maximum.
        return muscleGroupImage.drawableResId != frontFullBody && muscleGroupImage.drawableResId != backFullBody && muscleGroupImage.drawableResId != frontCardio;
    }

    /**
     * Pairs a drawable id with the side code that picks its container.
     */
    public final class MuscleGroupImage {
        public final int drawableResId;

        public final int side;

        public MuscleGroupImage(int drawableResId, int side) {
            this.drawableResId = drawableResId;
            this.side = side;
        }
    }

    /**
     * Muscle group image together with its summed weight.
     */
    public final class MuscleGroupWeightedImage {
        /**
         * Mutable because highlightMuscleGroups adds each further muscle group's weight to the
         * image that is already stored.
         */
        public int weight;
        public final MuscleGroupImage image;

        public MuscleGroupWeightedImage(MuscleGroupImage image, int weight) {
            this.image = image;
            this.weight = weight;
        }
    }

    public final MuscleGroupsUsedPresenter getPresenter() {
        return presenter;
    }

    public final ColorLabel getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Example: one item with intensity 2, primary arms_biceps and secondary arms_all gives
     * arms_biceps 6 and arms_all 2; the biceps drawable sums to 8 and the forearm and triceps
     * drawables to 2 each, so biceps draws at alpha 1.0 and the others at 0.25.
     */
    public final void highlightMuscleGroups(List<MuscleGroupItem> items) {
        // primary muscle groups count three times the intensity, secondary ones count it once
        HashMap<String, Integer> muscleGroupWeights = new HashMap<>();
        for (MuscleGroupItem muscleGroupItem : items) {
            int intensity = muscleGroupItem.intensity;
            for (String muscleGroupKey : muscleGroupItem.primaryMuscleGroupKeys) {
                ViewUtils.increaseValue(muscleGroupWeights, muscleGroupKey, intensity * 3);
            }
            for (String muscleGroupKey : muscleGroupItem.secondaryMuscleGroupKeys) {
                ViewUtils.increaseValue(muscleGroupWeights, muscleGroupKey, intensity);
            }
        }
        // weights are summed per drawable, so images shared by several muscle groups add up
        Map<Integer, MuscleGroupWeightedImage> muscleGroupImageWeights = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : muscleGroupWeights.entrySet()) {
            List<MuscleGroupImage> muscleGroupImages = muscleGroupImageMap.get(entry.getKey());
            // Keys with no mapped images add nothing.
            if (muscleGroupImages == null) {
                muscleGroupImages = (List) EmptyList.INSTANCE;
            }
            for (MuscleGroupImage muscleGroupImage : muscleGroupImages) {
                // The LinkedHashMap keeps first-insertion order; putting an existing key back does
                // not move it, so that order fixes both tie-breaking and drawing order.
                MuscleGroupWeightedImage weightedMuscleGroupImage = muscleGroupImageWeights.get(muscleGroupImage.drawableResId);
                if (weightedMuscleGroupImage != null) {
                    weightedMuscleGroupImage.weight += entry.getValue();
                } else {
                    weightedMuscleGroupImage = new MuscleGroupWeightedImage(muscleGroupImage, entry.getValue());
                }
                muscleGroupImageWeights.put(muscleGroupImage.drawableResId, weightedMuscleGroupImage);
            }
        }
        // find the entry with the highest weight among the single muscle part images
        int highestWeight = 0;
        // Hand-rolled maximum search: with a single entry it takes that entry even if it is a
        // full-body or cardio image.
        Iterator<Map.Entry<Integer, MuscleGroupWeightedImage>> it = muscleGroupImageWeights.entrySet().iterator();
        Map.Entry<Integer, MuscleGroupWeightedImage> entry;
        if (!it.hasNext()) {
            entry = null;
        } else {
            entry = it.next();
            if (it.hasNext()) {
                Map.Entry<Integer, MuscleGroupWeightedImage> entry2 = entry;
                // Full-body and cardio entries count as 0, so they win only if no single-part
                // image weighs more than 0; if no entry does, the first entry is kept.
                int weight = isFullBodyImage(entry2.getValue().image) ? entry2.getValue().weight : 0;
                do {
                    Map.Entry<Integer, MuscleGroupWeightedImage> entry3 = it.next();
                    int weight2 = isFullBodyImage(entry3.getValue().image) ? entry3.getValue().weight : 0;
                    // A strict comparison, so on a tie the earlier entry in insertion order wins.
                    if (weight < weight2) {
                        entry = entry3;
                        weight = weight2;
                    }
                } while (it.hasNext());
            }
        }
        Map.Entry<Integer, MuscleGroupWeightedImage> highestEntry = entry;

        // highestWeight stays 0 when there are no entries; the drawing loop below then has nothing
        // to draw, so the zero is never used.
        if (highestEntry != null) {
            MuscleGroupWeightedImage highest = highestEntry.getValue();
            if (highest != null) {
                highestWeight = highest.weight;
            }
        }

        // Counts the single-part images (not full body, not cardio), which sets how far the
        // full-body layers fade.
        int partFullBodyCount;
        if (muscleGroupImageWeights.isEmpty()) {
            partFullBodyCount = 0;
        } else {
            int count = 0;
            for (Map.Entry<Integer, MuscleGroupWeightedImage> entry4 : muscleGroupImageWeights.entrySet()) {
                if (isFullBodyImage(entry4.getValue().image)) {
                    count++;
                }
            }
            partFullBodyCount = count;
        }
        Iterator<MuscleGroupWeightedImage> it2 = muscleGroupImageWeights.values().iterator();
        while (it2.hasNext()) {
            MuscleGroupWeightedImage weightedImage = it2.next();
            MuscleGroupImage muscleGroupImage2 = weightedImage.image;
            // Float division: if every weight is 0 (intensity 0), this gives NaN, which fails the
            // check below, so nothing is drawn instead of an exception being thrown.
            float alpha = (float) weightedImage.weight / highestWeight;
            // the full body fades out the more single muscle parts are highlighted
            if (muscleGroupImage2.drawableResId == frontFullBody || muscleGroupImage2.drawableResId == backFullBody) {
                // With no single parts, the full body is fully opaque; otherwise one part gives
                // about 0.5, two about 0.4, three about 0.3, and four or more are held at the 0.2
                // floor.
                alpha = partFullBodyCount > 0 ? Math.max(0.2f, 0.6000000000000001f - (((float) partFullBodyCount) * 0.1f)) : 1.0f;
            }
            // Layers under 20 percent of the maximum weight are not drawn, so weak secondary
            // contributions drop out.
            if (alpha >= 0.2f) {
                highlightMuscleGroupImage(muscleGroupImage2, alpha);
            }
        }
    }

    /**
     * Goes through presenter.view, which init set to this view, so every call below acts on this
     * widget's containers.
     */
    public final void showMuscleGroupsForActivityDefinition(ActivityDefinition activityDefinition) {
        MuscleGroupsUsedPresenter presenter = this.presenter;
        MuscleGroupsUsedPresenter.MuscleGroupClickedListener muscleGroupClickedListener = presenter.view;
        muscleGroupClickedListener.clearHighlight();

        List<String> primaryMuscleGroupKeys = activityDefinition.getPrimaryMuscleGroupKeys();
        List<String> secondaryMuscleGroupKeys = activityDefinition.getSecondaryMuscleGroupKeys();

        // Secondaries are added first so that primary layers, added later, are drawn on top of
        // them in each FrameLayout.
        if (secondaryMuscleGroupKeys != null && !secondaryMuscleGroupKeys.isEmpty()) {
            for (String muscleGroupKey : secondaryMuscleGroupKeys) {
                MuscleGroupsUsedPresenter.MuscleGroupClickedListener muscleGroupClickedListener2 = presenter.view;
                muscleGroupClickedListener2.highlightMusclegroup(muscleGroupKey, 0.4f);
            }
        }

        // A key listed as both primary and secondary gets two stacked layers, one at 0.4 and one
        // at 1.0.
        if (primaryMuscleGroupKeys != null && !primaryMuscleGroupKeys.isEmpty()) {
            for (String muscleGroupKey : primaryMuscleGroupKeys) {
                MuscleGroupsUsedPresenter.MuscleGroupClickedListener muscleGroupClickedListener3 = presenter.view;
                muscleGroupClickedListener3.highlightMusclegroup(muscleGroupKey, 1.0f);
            }
        }
    }

    /**
     * Replaces the Context used for new highlight ImageViews; layers already drawn are not
     * affected.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The new presenter's view field is not set here, so showMuscleGroupsForActivityDefinition
     * depends on it already pointing at a listener.
     */
    public final void setPresenter(MuscleGroupsUsedPresenter muscleGroupsUsedPresenter) {
        this.presenter = muscleGroupsUsedPresenter;
    }

    public final void setPrimaryColor(ColorLabel primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Lazily creates the cache and stores each findViewById result; a missing id stores null and
     * is looked up again on the next call.
     */
    public View getCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Raw map from view id to View, null until the first getCachedView call.
     */
    public HashMap viewCache;
}
