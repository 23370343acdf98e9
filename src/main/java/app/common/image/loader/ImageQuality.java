/*
 * Lists the image quality codes the server accepts, one constant per place an image is shown in
 * the app. Each constant name carries its use and a width by height in pixels, and its string is
 * the code sent for it. Several uses share one code, such as the note and profile picture
 * thumbnails both mapping to "userpic/l".
 */
package app.common.image.loader;

/**
 * All image quality codes defined on
 * server.
 *
 */
public enum ImageQuality {
  GROUP_THUMB_600_600("userpic/o"), CHALLENGE_THUMB_600_600(
      "userpic/o"), ACTIVITY_STILL_600_600("userpic/o"), ACTIVITY_EQUIPMENT_600_600(
      "clubmemberships/m"), NOTE_THUMB_220_220(
      "userpic/l"), CLUB_MEMBER_THUMB_220_220("userpic/l"),

  COMMUNITY_THUMB_220_220("userpic/l"), BECOME_PRO_THUMB_220_220("userpic/l"),

  COACH_HOME_THUMB_220_220("userpic/l"), DISCONNECTED_CLIENT_THUMB_220_220(
      "userpic/l"), PROFILE_PICTURE_THUMB_220_220("userpic/l"), COACH_SELECTED_CLIENT_THUMB_220_220(
      "userpic/l"),

  NOTIFICATION_THUMB_140_140("userpic/m"),

  CLUB_IMAGE_300_120("clubapplogo/l"), SCHEDULE_STILL_600_600("userpic/o"),

  ACTIVITY_THUMB_180_180("activity/thumb/hd"),

  GROUP_CARD_485_485("clubmemberships/h"), FITNESS_CARD_255_255("clubmemberships/m"), SEARCH_GROUPS_ITEM_120_120(
      "clubmemberships/s"), WORKOUT_THUMB_800_380("plan/cover/hd"),

  IMAGE_1280_720("720p"), ACTIVITY_STREAM_THUMB_64_64("activitystream/icon_xl"), CLUB_BANNER_WIDGET_THUMB_640_300(
      "content_banner/iphone_retina"), STREAM_ITEM_DETAIL_THUMB_220_220(
      "stream/detailimagexl"), IMAGE_ZOOM_THUMB_1280_1280(
      "stream/imagexl"), USER_PROFILE_COVER_THUMB_1000_250("profilewrapper"),;
  /**
   * Set once in the constructor and readable either directly or through getImageQuality.
   */
  public final String imageQuality;

  ImageQuality(String quality) {
    this.imageQuality = quality;
  }

  public final String getImageQuality() {
    return imageQuality;
  }
}
