/*
 * Turns challenge JSON models into Challenge objects: mapJson copies one model field by field, and
 * mapList runs mapJson over every element in order and returns a new mutable list. Integer flags
 * become booleans by testing for exactly 1, so any other value, including 0 or 2, reads as false.
 */
package app.challenge.mapper;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import app.core.util.MapperBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o1.v.c.Intrinsics;

public final class ChallengeJsonMapper implements MapperBase.ListMapper<ChallengeJsonModel, Challenge> {
    @Override
    public List<Challenge> mapList(List<ChallengeJsonModel> jsonModels) {
        Intrinsics.e(jsonModels, "jsonModels");
        // Presized to the input's size; because the input is a List, the fallback capacity of 10
        // is never used.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonModels, 10));
        for (ChallengeJsonModel jsonModel : jsonModels) {
            arrayList.add(mapJson(jsonModel));
        }
        // The result is a fresh mutable list, so callers may add or remove items without touching
        // the input list.
        return CollectionsKt.toMutableList(arrayList);
    }

    @Override
    public Challenge mapJson(ChallengeJsonModel jsonModel) {
        // featured starts true and is cleared below unless the flag is exactly 1, the same rule as
        // joined == 1 in the constructor call.
        boolean featured = true;
        Intrinsics.e(jsonModel, "jsonModel");
        long challengeId = jsonModel.challengeId;
        long clubId = jsonModel.clubId;
        long userId = jsonModel.userId;
        long startDate = jsonModel.startDate;
        int type = jsonModel.type;
        long endDate = jsonModel.endDate;
        long goal = jsonModel.goal;
        long participantCount = jsonModel.participantCount;
        long progress = jsonModel.progress;
        String name = jsonModel.name;
        String description = jsonModel.description;
        String imageUrl = jsonModel.imageUrl;
        String thumbnailUrl = jsonModel.thumbnailUrl;
        String goalUnit = jsonModel.goalUnit;
        String activityName = jsonModel.activityName;
        String rules = jsonModel.rules;
        int privacy = jsonModel.privacy;
        String prize = jsonModel.prize;
        String groupName = jsonModel.groupName;
        String shareUrl = jsonModel.shareUrl;
        int featuredFlag = jsonModel.featured;
        if (featuredFlag != 1) {
            featured = false;
        }
        Challenge challenge = new Challenge(challengeId, clubId, userId, startDate, type, endDate, goal, participantCount, progress, jsonModel.joined == 1, name, description, imageUrl, thumbnailUrl, goalUnit, activityName, rules, privacy, prize, groupName, shareUrl, featured);
        // These three flags are not constructor arguments, so they are set on the built object
        // before it is returned.
        challenge.hasBadge = jsonModel.hasBadge == 1;
        challenge.requiresConfirmation = jsonModel.requiresConfirmation == 1;
        challenge.rankings = jsonModel.hasRankings == 1;
        return challenge;
    }
}
