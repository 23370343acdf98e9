/*
 * Converts API JSON profiles into WelriNex and converts a WelriNex back into a WelriNexUpdateBody.
 * mapList runs mapJson on each element in order. mapJson replaces absent or unrecognized JSON
 * values with defaults: a default gender, empty skill and product lists, and a null price.
 * toEntity needs userDetails to be assigned first, because it supplies the club id. mapJson does
 * not use userDetails.
 */
package app.welrinex.model;

import kotlin.text.StringsKt;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexProductJsonModel;

import app.welrinex.body.WelriNexUpdateBody;
import app.userprofile.UserProfileManager;
import app.core.util.Gender;
import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WelriNexMapper extends MapperBase implements MapperBase.ListMapper<WelriNexJsonModel, WelriNex> {

    /**
     * Must be assigned before toEntity is called. If it is not, toEntity throws an
     * uninitialized-property exception.
     */
    public UserProfileManager userDetails;

    @Override // app.core.util.MapperBase.ListMapper
    public List<WelriNex> mapList(List<WelriNexJsonModel> list) {
        Intrinsics.checkNotNullParameter(list, "jsonModels");
        // Capacity is the input size, or 10 when the input is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<WelriNexJsonModel> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(mapJson(it.next()));
        }
        // Returns a separate read-only copy rather than the working ArrayList.
        return CollectionsKt.toList(arrayList);
    }

    @Override // app.core.util.MapperBase.ListMapper
    public WelriNex mapJson(WelriNexJsonModel welriNexJsonModel) {
        Intrinsics.checkNotNullParameter(welriNexJsonModel, "jsonModel");
        // An unknown or missing gender falls back to MALE because WelriNex requires a non-null
        // gender.
        Gender genderFrom = Gender.from(welriNexJsonModel.gender);
        if (genderFrom == null) {
            genderFrom = Gender.MALE;
        }
        Intrinsics.checkNotNullExpressionValue(genderFrom, "Gender.from(jsonModel.gender) ?: Gender.MALE");
        // A missing skills array produces an empty list, never null, which satisfies the WelriNex
        // null check.
        List arrayList = new ArrayList();
        List<String> list = welriNexJsonModel.skills;
        if (list != null) {
            ArrayList arrayList2 = new ArrayList();
            Iterator<String> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Starts each element as null so that a name that cannot be parsed is skipped
                // instead of added.
                TrainingType trainingType = null;
                try {
                    Locale locale = Locale.ENGLISH;
                    Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                    // Uppercased with the English locale so that the case mapping does not depend
                    // on the device language. For example, "abc" becomes "ABC" and is kept only if
                    // TrainingType has a constant with exactly that name.
                    String upperCase = it.next().toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase(locale)");
                    // valueOf throws for an unknown name, and a null element throws on
                    // toUpperCase. The empty catch turns both into a skipped entry, so the result
                    // can be shorter than the input.
                    trainingType = TrainingType.valueOf(upperCase);
                } catch (Exception unused) {
                }
                if (trainingType != null) {
                    arrayList2.add(trainingType);
                }
            }
            arrayList = CollectionsKt.toList(arrayList2);
        }
        List arrayList3 = new ArrayList();
        List<WelriNexProductJsonModel> list2 = welriNexJsonModel.products;
        if (list2 != null) {
            ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(list2, 10));
            for (WelriNexProductJsonModel welriNexProductJsonModel : list2) {
                // A price that is not a number, such as "abc" or "", becomes null, while "9.99"
                // becomes 9.99f. A null product name is not caught and makes the WelriNexProduct
                // constructor throw.
                products.add(new WelriNexProduct(welriNexProductJsonModel.name, StringsKt.toFloatOrNull(welriNexProductJsonModel.price), welriNexProductJsonModel.currencySign));
            }
            arrayList3 = CollectionsKt.toList(products);
        }
        // A null firstName, lastName or jobTitle in the JSON makes this constructor throw, and
        // mapList then fails as a whole.
        return new WelriNex(welriNexJsonModel.userId, welriNexJsonModel.memberId, welriNexJsonModel.firstName, welriNexJsonModel.lastName, welriNexJsonModel.jobTitle, welriNexJsonModel.image, genderFrom, welriNexJsonModel.bio, welriNexJsonModel.phone, welriNexJsonModel.email, welriNexJsonModel.link, arrayList, arrayList3);
    }

    public WelriNexUpdateBody toEntity(WelriNex welriNex) {
        Intrinsics.checkNotNullParameter(welriNex, "welriNex");
        UserProfileManager userDetails = this.userDetails;
        if (userDetails != null) {
            long clubId = userDetails.getClubId();
            String jobTitle = welriNex.jobTitle;
            String bio = welriNex.bio;
            // Throws NullPointerException when bio is null, even though WelriNex itself accepts a
            // null bio.
            Intrinsics.checkNotNull(bio);
            String phone = welriNex.phone;
            String email = welriNex.email;
            String link = welriNex.link;
            String thumbId = welriNex.thumbId;
            List<TrainingType> skills = welriNex.skills;
            // Each skill is sent as its technical value, in the same order as the list.
            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skills, 10));
            Iterator<TrainingType> it = skills.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getTechnicalValue());
            }
            // The club id comes from the current user profile, not from the WelriNex. Products are
            // passed through unchanged.
            return new WelriNexUpdateBody(clubId, jobTitle, bio, phone, email, link, thumbId, arrayList, welriNex.products);
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        // Never reached, because the previous call always throws.
        throw null;
    }
}
