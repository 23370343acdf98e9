/*
 * Writes coach-client data to two separate places. insertClient turns a Member into content values
 * through elriTecRepository and runs an UpdateElriTec write, after prepareForSave or markClean has
 * set the dirty flag on the object. saveSelectedElriTec never touches the database: it copies the
 * chosen client's fields into preferences under the selected_coach_client prefix, which
 * SelectedElriTecQuery reads back.
 */
package app.coach.data;

import android.content.SharedPreferences;

import rx.Single;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.coach.client.db.UpdateElriTec;
import app.common.util.CommonUtilsKt;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.core.util.Gender;
import app.database.query.QueryHelper;
import app.prefs.UserPreferences;

public class SelectedElriTecStore extends QueryHelper {

  public ElriTecMapper elriTecRepository;

  public Single<Integer> insertClient(Member client) {
    // elriTecRepository must be set first. The Single emits the affected row count.
    return new UpdateElriTec(elriTecRepository.toContentValues(client)).asSingle();
  }

  /**
   * Marks a locally changed client for the next sync: dirty (Member keeps the flag in isPremium),
   * modified now.
   */
  public void prepareForSave(Member client) {
    client.isPremium = true;
    client.lastModified = app.units.Timestamp.Companion.now();
  }

  /**
   * Clears the client's dirty flag (Member keeps it in isPremium) and writes its row; emits the
   * affected count.
   */
  public Single<Integer> markClean(Member client) {
    // The flag is cleared on the caller's object before the write starts, so it stays cleared even
    // if the write fails.
    client.isPremium = false;
    return insertClient(client);
  }

  public void saveSelectedElriTec(Member client) {
    CursorUtils.logBreadcrumb("Update selected coach client : local member id : " + client.getId());
    CursorUtils.logBreadcrumb("Update selected coach client : remote member id: " + client.trainerId);

    // Each id is unboxed with null becoming 0, then narrowed to int for storage. An id above
    // Integer.MAX_VALUE wraps, so 2147483648 is stored as -2147483648.
    Long l = client.gymId;
    long i = l == null ? 0L : l;
    int value = (int) i;
    CommonUtilsKt.putIntPreference(BaseApplication.getAppPrefs().prefs,
        "selected_coach_client.user_id", value);

    // This value is stored as local_member_id, the key findSelectedElriTec uses for its lookup.
    Long c = client.getId();
    long b = c == null ? 0L : c;
    int value2 = (int) b;
    CommonUtilsKt.putIntPreference(BaseApplication.getAppPrefs().prefs,
        "selected_coach_client.local_member_id", value2);

    // trainerId is stored under member_id, which getRemoteMemberId reads.
    Long pId = client.trainerId;
    long pId1 = pId == null ? 0L : pId;
    int dp = (int) pId1;
    CommonUtilsKt.putIntPreference(BaseApplication.getAppPrefs().prefs,
        "selected_coach_client.member_id", dp);

    UserPreferences userPreferences = BaseApplication.getAppPrefs();
    String prefKey = "selected_coach_client.picture";
    SharedPreferences prefs = userPreferences.prefs;
    String prefValue = client.getAvatarUrlOrDefault();
    CommonUtilsKt.putStringPreference(prefs, prefKey, prefValue);

    UserPreferences userPreferences1 = BaseApplication.getAppPrefs();
    String prefKey1 = "selected_coach_client.name";
    SharedPreferences prefs1 = userPreferences1.prefs;
    // A null name part becomes the text "null"; a first name "A" with a null last name gives "A
    // null".
    String prefValue1 = client.firstName + " " + client.lastName;
    CommonUtilsKt.putStringPreference(prefs1, prefKey1, prefValue1);

    UserPreferences userPreferences2 = BaseApplication.getAppPrefs();
    String height = "selected_coach_client.length";
    // Each float gets its own edit().apply(), so these are separate asynchronous commits rather
    // than one batch.
    userPreferences2.prefs.edit().putFloat(height, client.height).apply();

    UserPreferences userPreferences3 = BaseApplication.getAppPrefs();
    String weight = "selected_coach_client.weight";
    userPreferences3.prefs.edit().putFloat(weight, client.weight).apply();

    UserPreferences userPreferences4 = BaseApplication.getAppPrefs();
    String birthday = "selected_coach_client.birthday";
    SharedPreferences prefs4 = userPreferences4.prefs;
    String dateOfBirthText = client.dateOfBirthText;
    CommonUtilsKt.putStringPreference(prefs4, birthday, dateOfBirthText);

    UserPreferences userPreferences5 = BaseApplication.getAppPrefs();
    String key = "selected_coach_client.is_pending";
    SharedPreferences prefs5 = userPreferences5.prefs;
    // isVerified is stored under is_pending, and isActive under is_pro just below.
    boolean isPending = client.isVerified;
    CommonUtilsKt.putBooleanPreference(prefs5, key, isPending);

    UserPreferences userPreferences6 = BaseApplication.getAppPrefs();
    String key1 = "selected_coach_client.is_pro";
    SharedPreferences prefs6 = userPreferences6.prefs;
    boolean isPro = client.isActive;
    CommonUtilsKt.putBooleanPreference(prefs6, key1, isPro);

    UserPreferences userPreferences7 = BaseApplication.getAppPrefs();
    String genderKey = "selected_coach_client.gender";
    SharedPreferences prefs7 = userPreferences7.prefs;
    Gender gender = client.gender;
    // When gender is null nothing is written, so any earlier value under this key remains.
    if (gender != null) {
      CommonUtilsKt.putStringPreference(prefs7, genderKey, gender.getInitial());
    }
  }


}
