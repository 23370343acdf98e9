/*
 * Converts an activity definition between a JSON object and an ActivityDefinitionJsonModel in both
 * directions, using Jackson's streaming parser and generator through LoganSquare's JsonMapper.
 * Reading goes through parse, which walks the object's keys and hands each one to parseField with
 * the parser already on its value. Keys the parseField chain does not name fall through to
 * parsePreloadField, and keys that neither method knows are ignored. Writing goes through
 * serialize, which emits the fields in a fixed order, always writing primitive values and writing
 * object values only when they are non-null. The helpers parseStrings, writeString and
 * writeStrings hold the array and null handling for the later group of keys, while the earlier
 * keys repeat the same logic inline.
 */
package velrato.android.activity_core.domain.api.activitydefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;

/**
 * Has no fields, so one instance can serve any number of models. Every method works only on the
 * model and the parser or generator passed to it.
 */
public final class ActivityDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<ActivityDefinitionJsonModel> {
    /**
     * Returns a new model filled from one JSON object, or null when the value at the current
     * position is not an object. When an object is read, the parser ends on that object's
     * END_OBJECT token. An empty object {} returns a model that no field assignment has touched.
     */
    @Override
    public ActivityDefinitionJsonModel parse(JsonParser parser) throws IOException {
        ActivityDefinitionJsonModel model = new ActivityDefinitionJsonModel();
        // A fresh parser has no current token yet, so it is advanced once. A parser that is
        // already positioned is read from where it stands, so the caller's current token is not
        // skipped.
        if(parser.getCurrentToken() == null) {
            parser.nextToken();
        }

        // A top-level array or a literal null yields null. For an array, skipChildren jumps over
        // the whole array; for a scalar, it does nothing.
        if(parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        } else {
            // Each pass reads one key. The first nextToken lands on the FIELD_NAME, getCurrentName
            // takes the key, and the second nextToken moves onto the key's value before dispatch.
            while(parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                this.parseField(model, fieldName, parser);
                // parseField reads each known array up to its END_ARRAY but does not enter objects
                // or unknown arrays. skipChildren moves from such a START token to its matching
                // end, so the loop's next nextToken lands on the following key. On scalars, and on
                // an array that has already been read, it has no effect.
                parser.skipChildren();
            }

            return model;
        }
    }

    /**
     * Assigns one model field from the value under the parser, chosen by comparing fieldName
     * against each JSON key in turn. If a key repeats, the later value overwrites the earlier one,
     * and array keys replace the whole list. Flags such as addable or pro are read with
     * getIntValue, so they are expected as numbers like 0 or 1, not as JSON booleans.
     */
    @Override
    public void parseField(ActivityDefinitionJsonModel model, String fieldName, JsonParser parser) throws IOException {
        if("addable".equals(fieldName)) {
            model.addable = parser.getIntValue();
        } else if("available_on_kiosk".equals(fieldName)) {
            model.availableOnKiosk = parser.getIntValue();
        } else if("avatar_scale".equals(fieldName)) {
            // The double is narrowed to float. A value like 1.25 is kept exactly, but a value with
            // more digits than a float can hold is rounded.
            model.avatarScale = (float)parser.getDoubleValue();
        } else if("club_id".equals(fieldName)) {
            // club_id is the only key in this chain that tests for JSON null. A null token leaves
            // clubId null, any other value is boxed from getLongValue, and serialize omits the key
            // again when clubId is null.
            model.clubId = parser.getCurrentToken() != JsonToken.VALUE_NULL?Long.valueOf(parser.getLongValue()):null;
        } else if("order".equals(fieldName)) {
            model.order = parser.getIntValue();
        } else if("difficulty".equals(fieldName)) {
            model.difficulty = parser.getIntValue();
        } else if("duration".equals(fieldName)) {
            model.duration = parser.getLongValue();
        } else if("equipment".equals(fieldName)) {
            // getValueAsString returns null for a JSON null and for an object or array value, and
            // returns the text of any other scalar. So a number 5 is stored as "5".
            model.equipment = parser.getValueAsString((String)null);
        } else {
            // values, keys and text are scratch variables shared by the branches below. Each array
            // branch creates a new list before filling it, so no list is shared between two fields
            // or between two calls.
            ArrayList values;
            String text;
            if("equipment_keys".equals(fieldName)) {
                // Only a real array is read. Any other token, such as null or a single string,
                // sets equipmentKeys to null. For ["a", null, 5], the list becomes "a", null and
                // "5", because every element goes through getValueAsString.
                if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                    values = new ArrayList();

                    // The loop stops on END_ARRAY and leaves the parser there, so the skipChildren
                    // in parse has nothing left to skip.
                    while(parser.nextToken() != JsonToken.END_ARRAY) {
                        text = parser.getValueAsString((String)null);
                        values.add(text);
                    }

                    model.equipmentKeys = values;
                } else {
                    model.equipmentKeys = null;
                }
            } else if("gps_trackable".equals(fieldName)) {
                model.gpsTrackable = parser.getIntValue();
            } else if("has_distance".equals(fieldName)) {
                model.hasDistance = parser.getIntValue();
            } else if("id".equals(fieldName)) {
                model.id = parser.getLongValue();
            } else if("img".equals(fieldName)) {
                model.img = parser.getValueAsString((String)null);
            } else if("img_female".equals(fieldName)) {
                model.imgFemale = parser.getValueAsString((String)null);
            } else if("instructions".equals(fieldName)) {
                // Same array rule as equipment_keys: a non-array value sets instructions to null
                // instead of keeping a list read earlier.
                if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                    values = new ArrayList();

                    while(parser.nextToken() != JsonToken.END_ARRAY) {
                        text = parser.getValueAsString((String)null);
                        values.add(text);
                    }

                    model.instructions = values;
                } else {
                    model.instructions = null;
                }
            } else if("kiosk_rotation".equals(fieldName)) {
                model.kioskRotation = (float)parser.getDoubleValue();
            } else if("met".equals(fieldName)) {
                model.met = (float)parser.getDoubleValue();
            } else {
                if("name".equals(fieldName)) {
                    text = parser.getValueAsString((String)null);
                    model.name = text;
                } else {
                    ArrayList keys;
                    if("primary_muscle_groups".equals(fieldName)) {
                        model.primaryMuscleGroups = parser.getValueAsString((String)null);
                    } else if("primary_muscle_groups_keys".equals(fieldName)) {
                        // Same array rule again: a non-array value gives null and string elements
                        // pass through getValueAsString.
                        if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                            keys = new ArrayList();

                            while(parser.nextToken() != JsonToken.END_ARRAY) {
                                text = parser.getValueAsString((String)null);
                                keys.add(text);
                            }

                            model.primaryMuscleGroupsKeys = keys;
                        } else {
                            model.primaryMuscleGroupsKeys = null;
                        }
                    } else if("pro".equals(fieldName)) {
                        model.pro = parser.getIntValue();
                    } else if("read_only".equals(fieldName)) {
                        model.readOnly = parser.getIntValue();
                    } else if("reps".equals(fieldName)) {
                        // Each element that is a JSON null becomes a null Integer, and every other
                        // element goes through getIntValue. So [10, null, 12] parses to a list of
                        // three entries with a gap in the middle.
                        if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                            values = new ArrayList();

                            while(parser.nextToken() != JsonToken.END_ARRAY) {
                                Integer rep;
                                if(parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                                    rep = null;
                                } else {
                                    rep = Integer.valueOf(parser.getIntValue());
                                }

                                values.add(rep);
                            }

                            model.reps = values;
                        } else {
                            model.reps = null;
                        }
                    } else if("rest_after_exercise".equals(fieldName)) {
                        model.restAfterExercise = parser.getIntValue();
                    } else if("rest_period".equals(fieldName)) {
                        model.restPeriod = parser.getIntValue();
                    } else if("rest_sets".equals(fieldName)) {
                        // rest_sets follows the same element rule as reps, including null entries
                        // and a null list for a non-array value.
                        if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                            values = new ArrayList();

                            while(parser.nextToken() != JsonToken.END_ARRAY) {
                                Integer restSet;
                                if(parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                                    restSet = null;
                                } else {
                                    restSet = Integer.valueOf(parser.getIntValue());
                                }

                                values.add(restSet);
                            }

                            model.restSets = values;
                        } else {
                            model.restSets = null;
                        }
                    } else if("is_class".equals(fieldName)) {
                        model.isClass = parser.getIntValue();
                    } else if("searchfield".equals(fieldName)) {
                        text = parser.getValueAsString((String)null);
                        model.searchfield = text;
                    } else if("secondary_muscle_groups".equals(fieldName)) {
                        model.secondaryMuscleGroups = parser.getValueAsString((String)null);
                    } else if("secondary_muscle_groups_keys".equals(fieldName)) {
                        if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                            keys = new ArrayList();

                            while(parser.nextToken() != JsonToken.END_ARRAY) {
                                text = parser.getValueAsString((String)null);
                                keys.add(text);
                            }

                            model.secondaryMuscleGroupsKeys = keys;
                        } else {
                            model.secondaryMuscleGroupsKeys = null;
                        }
                    } else if("standing_animation".equals(fieldName)) {
                        model.standingAnimation = parser.getIntValue();
                    } else if("thumb".equals(fieldName)) {
                        model.thumb = parser.getValueAsString((String)null);
                    } else if("thumb_female".equals(fieldName)) {
                        model.thumbFemale = parser.getValueAsString((String)null);
                    } else if("time_based".equals(fieldName)) {
                        // Unlike the integer flags, time_based is read with getBooleanValue, so it
                        // must be a JSON true or false. Jackson rejects a 0 or 1 here.
                        model.timeBased = parser.getBooleanValue();
                    } else if("time_reps".equals(fieldName)) {
                        // time_reps uses the same element handling as reps and rest_sets.
                        if(parser.getCurrentToken() == JsonToken.START_ARRAY) {
                            values = new ArrayList();

                            while(parser.nextToken() != JsonToken.END_ARRAY) {
                                Integer timeRep;
                                if(parser.getCurrentToken() == JsonToken.VALUE_NULL) {
                                    timeRep = null;
                                } else {
                                    timeRep = Integer.valueOf(parser.getIntValue());
                                }

                                values.add(timeRep);
                            }

                            model.timeReps = values;
                        } else {
                            model.timeReps = null;
                        }
                    } else if("type".equals(fieldName)) {
                        model.type = parser.getIntValue();
                    } else if("url_id".equals(fieldName)) {
                        text = parser.getValueAsString((String)null);
                        model.urlId = text;
                    } else if("uses_weights".equals(fieldName)) {
                        model.usesWeights = parser.getIntValue();
                    } else if("video".equals(fieldName)) {
                        model.video = parser.getValueAsString((String)null);
                    } else if("video_female".equals(fieldName)) {
                        model.videoFemale = parser.getValueAsString((String)null);
                    } else if("yoga_exercise".equals(fieldName)) {
                        model.yogaExercise = parser.getIntValue();
                    } else if("youtube_id".equals(fieldName)) {
                        model.youtubeId = parser.getValueAsString((String)null);
                    } else if("youtube_id_female".equals(fieldName)) {
                        model.youtubeIdFemale = parser.getValueAsString((String)null);
                    } else {
                        // Keys not named in the chain above go to the second table. Keys that
                        // table does not know either are dropped without error.
                        parsePreloadField(model, fieldName, parser);
                    }
                }
            }
        }

    }

    /** The keys that ActivityPreloader reads besides the ones the definition mapper reads. */
    private static void parsePreloadField(ActivityDefinitionJsonModel model, String fieldName, JsonParser parser) throws IOException {
        // Each case assigns one field from the value under the parser. The list keys share
        // parseStrings, and the default case leaves any object or array value for the skipChildren
        // in parse to pass over.
        switch (fieldName) {
            case "description": model.description = parser.getValueAsString(null); break;
            case "category": model.category = parser.getValueAsString(null); break;
            case "intensity": model.intensity = parser.getValueAsString(null); break;
            case "intensities": model.intensities = parseStrings(parser); break;
            case "tags": model.tags = parseStrings(parser); break;
            case "keywords": model.keywords = parseStrings(parser); break;
            case "primary_tag": model.primaryTag = parser.getValueAsString(null); break;
            // last_modified is read as a long, like id and duration, so values beyond the int
            // range are kept.
            case "last_modified": model.lastModified = parser.getLongValue(); break;
            case "video_thumbnail_url": model.videoThumbnailUrl = parser.getValueAsString(null); break;
            case "animation_url": model.animationUrl = parser.getValueAsString(null); break;
            case "audio_url": model.audioUrl = parser.getValueAsString(null); break;
            case "sets": model.sets = parser.getIntValue(); break;
            case "min_duration": model.minDuration = parser.getIntValue(); break;
            case "max_duration": model.maxDuration = parser.getIntValue(); break;
            case "min_speed": model.minSpeed = (float) parser.getDoubleValue(); break;
            case "max_speed": model.maxSpeed = (float) parser.getDoubleValue(); break;
            case "min_reps": model.minReps = parser.getIntValue(); break;
            case "max_reps": model.maxReps = parser.getIntValue(); break;
            case "language": model.language = parser.getValueAsString(null); break;
            case "version": model.version = parser.getValueAsString(null); break;
            default: break;
        }
    }

    /**
     * Reads a JSON array into a new list of strings, or returns null for any non-array value.
     * After reading an array, the parser is left on its END_ARRAY. JSON nulls inside the array
     * become null entries.
     */
    private static List<String> parseStrings(JsonParser parser) throws IOException {
        if (parser.getCurrentToken() != JsonToken.START_ARRAY) {
            return null;
        }
        List<String> values = new ArrayList<>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
            values.add(parser.getValueAsString(null));
        }
        return values;
    }

    /**
     * Writes name as an array field holding each non-null element in order, so ["a", null, "b"] is
     * written as ["a","b"]. A null list writes nothing at all, while an empty list writes an empty
     * array.
     */
    private static void writeStrings(JsonGenerator generator, String name, List<String> values) throws IOException {
        if (values != null) {
            generator.writeArrayFieldStart(name);
            for (String value : values) {
                if (value != null) {
                    generator.writeString(value);
                }
            }
            generator.writeEndArray();
        }
    }

    /**
     * The field is written only when value is non-null, so a null field is absent from the output
     * rather than written as JSON null.
     */
    private static void writeString(JsonGenerator generator, String name, String value) throws IOException {
        if (value != null) {
            generator.writeStringField(name, value);
        }
    }

    /**
     * Writes every model field under its JSON key in a fixed order. When writeStartAndEnd is
     * false, no braces are written here, so the caller must open the object before this call and
     * close it afterwards. parse accepts keys in any order, so the order here matters only to
     * someone reading the text.
     */
    @Override
    public void serialize(ActivityDefinitionJsonModel model, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if(writeStartAndEnd) {
            generator.writeStartObject();
        }

        // Primitive fields are written unconditionally. Keys such as addable therefore appear in
        // the output even when the JSON that filled the model did not contain them.
        int addable = model.addable;
        generator.writeFieldName("addable");
        generator.writeNumber(addable);
        int availableOnKiosk = model.availableOnKiosk;
        generator.writeFieldName("available_on_kiosk");
        generator.writeNumber(availableOnKiosk);
        float avatarScale = model.avatarScale;
        generator.writeFieldName("avatar_scale");
        generator.writeNumber(avatarScale);
        // The boxed clubId is the only number in this early block that can be left out: a null
        // value writes no club_id key.
        Long clubId = model.clubId;
        if(clubId != null) {
            long clubIdValue = clubId.longValue();
            generator.writeFieldName("club_id");
            generator.writeNumber(clubIdValue);
        }

        int order = model.order;
        generator.writeFieldName("order");
        generator.writeNumber(order);
        int difficulty = model.difficulty;
        generator.writeFieldName("difficulty");
        generator.writeNumber(difficulty);
        long duration = model.duration;
        generator.writeFieldName("duration");
        generator.writeNumber(duration);
        String equipment = model.equipment;
        // stringIterator and item are reused by all four string-list blocks. numberIterator and
        // number, declared below, are reused by the three integer-list blocks.
        Iterator stringIterator;
        String item;
        if(equipment != null) {
            generator.writeFieldName("equipment");
            generator.writeString(equipment);
        }

        List equipmentKeys = model.equipmentKeys;
        if(equipmentKeys != null) {
            // Only the array's end is written in this method. The generator, the key and the list
            // are passed to iteratorAfterFilter, and the elements taken from the returned iterator
            // are written between that call and writeEndArray.
            stringIterator = CommonUtilsKt.iteratorAfterFilter(generator, "equipment_keys", equipmentKeys);

            while(stringIterator.hasNext()) {
                item = (String)stringIterator.next();
                // Null elements are skipped rather than written as JSON null, so a list that parse
                // read as ["a", null] is written back as ["a"].
                if(item != null) {
                    generator.writeString(item);
                }
            }

            generator.writeEndArray();
        }

        int gpsTrackable = model.gpsTrackable;
        generator.writeFieldName("gps_trackable");
        generator.writeNumber(gpsTrackable);
        int hasDistance = model.hasDistance;
        generator.writeFieldName("has_distance");
        generator.writeNumber(hasDistance);
        long id = model.id;
        generator.writeFieldName("id");
        generator.writeNumber(id);
        String img = model.img;
        if(img != null) {
            generator.writeFieldName("img");
            generator.writeString(img);
        }

        String imgFemale = model.imgFemale;
        if(imgFemale != null) {
            generator.writeFieldName("img_female");
            generator.writeString(imgFemale);
        }

        List instructions = model.instructions;
        if(instructions != null) {
            stringIterator = CommonUtilsKt.iteratorAfterFilter(generator, "instructions", instructions);

            while(stringIterator.hasNext()) {
                item = (String)stringIterator.next();
                if(item != null) {
                    generator.writeString(item);
                }
            }

            generator.writeEndArray();
        }

        float kioskRotation = model.kioskRotation;
        generator.writeFieldName("kiosk_rotation");
        generator.writeNumber(kioskRotation);
        float met = model.met;
        generator.writeFieldName("met");
        generator.writeNumber(met);
        String name = model.name;
        if(name != null) {
            generator.writeFieldName("name");
            generator.writeString(name);
        }

        String primaryMuscleGroups = model.primaryMuscleGroups;
        if(primaryMuscleGroups != null) {
            generator.writeFieldName("primary_muscle_groups");
            generator.writeString(primaryMuscleGroups);
        }

        List primaryMuscleGroupsKeys = model.primaryMuscleGroupsKeys;
        if(primaryMuscleGroupsKeys != null) {
            stringIterator = CommonUtilsKt.iteratorAfterFilter(generator, "primary_muscle_groups_keys", primaryMuscleGroupsKeys);

            while(stringIterator.hasNext()) {
                item = (String)stringIterator.next();
                if(item != null) {
                    generator.writeString(item);
                }
            }

            generator.writeEndArray();
        }

        int pro = model.pro;
        generator.writeFieldName("pro");
        generator.writeNumber(pro);
        int readOnly = model.readOnly;
        generator.writeFieldName("read_only");
        generator.writeNumber(readOnly);
        List reps = model.reps;
        Iterator numberIterator;
        Integer number;
        if(reps != null) {
            // The two labelled loops act as a single loop. The inner loop writes each non-null
            // element; once the iterator is exhausted, it closes the array and breaks out of both
            // loops, so writeEndArray runs once for each list.
            numberIterator = CommonUtilsKt.iteratorAfterFilter(generator, "reps", reps);

            writeReps:
            while(true) {
                while(true) {
                    if(!numberIterator.hasNext()) {
                        generator.writeEndArray();
                        break writeReps;
                    }

                    number = (Integer)numberIterator.next();
                    // Dropping nulls shifts positions. A parsed [10, null, 12] is written as [10,
                    // 12], and reading that back gives two entries instead of three.
                    if(number != null) {
                        generator.writeNumber(number.intValue());
                    }
                }
            }
        }

        int restAfterExercise = model.restAfterExercise;
        generator.writeFieldName("rest_after_exercise");
        generator.writeNumber(restAfterExercise);
        int restPeriod = model.restPeriod;
        generator.writeFieldName("rest_period");
        generator.writeNumber(restPeriod);
        List restSets = model.restSets;
        if(restSets != null) {
            // Same single-loop structure and null skipping as reps.
            numberIterator = CommonUtilsKt.iteratorAfterFilter(generator, "rest_sets", restSets);

            writeRestSets:
            while(true) {
                while(true) {
                    if(!numberIterator.hasNext()) {
                        generator.writeEndArray();
                        break writeRestSets;
                    }

                    number = (Integer)numberIterator.next();
                    if(number != null) {
                        generator.writeNumber(number.intValue());
                    }
                }
            }
        }

        int isClass = model.isClass;
        generator.writeFieldName("is_class");
        generator.writeNumber(isClass);
        String searchfield = model.searchfield;
        if(searchfield != null) {
            generator.writeFieldName("searchfield");
            generator.writeString(searchfield);
        }

        String secondaryMuscleGroups = model.secondaryMuscleGroups;
        if(secondaryMuscleGroups != null) {
            generator.writeFieldName("secondary_muscle_groups");
            generator.writeString(secondaryMuscleGroups);
        }

        List secondaryMuscleGroupsKeys = model.secondaryMuscleGroupsKeys;
        if(secondaryMuscleGroupsKeys != null) {
            stringIterator = CommonUtilsKt.iteratorAfterFilter(generator, "secondary_muscle_groups_keys", secondaryMuscleGroupsKeys);

            while(stringIterator.hasNext()) {
                item = (String)stringIterator.next();
                if(item != null) {
                    generator.writeString(item);
                }
            }

            generator.writeEndArray();
        }

        int standingAnimation = model.standingAnimation;
        generator.writeFieldName("standing_animation");
        generator.writeNumber(standingAnimation);
        String thumb = model.thumb;
        if(thumb != null) {
            generator.writeFieldName("thumb");
            generator.writeString(thumb);
        }

        String thumbFemale = model.thumbFemale;
        if(thumbFemale != null) {
            generator.writeFieldName("thumb_female");
            generator.writeString(thumbFemale);
        }

        // Written as a JSON boolean, which matches the getBooleanValue read in parseField.
        boolean timeBased = model.timeBased;
        generator.writeFieldName("time_based");
        generator.writeBoolean(timeBased);
        List timeReps = model.timeReps;
        if(timeReps != null) {
            // Same single-loop structure and null skipping as reps.
            numberIterator = CommonUtilsKt.iteratorAfterFilter(generator, "time_reps", timeReps);

            writeTimeReps:
            while(true) {
                while(true) {
                    if(!numberIterator.hasNext()) {
                        generator.writeEndArray();
                        break writeTimeReps;
                    }

                    number = (Integer)numberIterator.next();
                    if(number != null) {
                        generator.writeNumber(number.intValue());
                    }
                }
            }
        }

        int type = model.type;
        generator.writeFieldName("type");
        generator.writeNumber(type);
        String urlId = model.urlId;
        if(urlId != null) {
            generator.writeFieldName("url_id");
            generator.writeString(urlId);
        }

        int usesWeights = model.usesWeights;
        generator.writeFieldName("uses_weights");
        generator.writeNumber(usesWeights);
        String video = model.video;
        if(video != null) {
            generator.writeFieldName("video");
            generator.writeString(video);
        }

        String videoFemale = model.videoFemale;
        if(videoFemale != null) {
            generator.writeFieldName("video_female");
            generator.writeString(videoFemale);
        }

        int yogaExercise = model.yogaExercise;
        generator.writeFieldName("yoga_exercise");
        generator.writeNumber(yogaExercise);
        String youtubeId = model.youtubeId;
        if(youtubeId != null) {
            generator.writeFieldName("youtube_id");
            generator.writeString(youtubeId);
        }

        String youtubeIdFemale = model.youtubeIdFemale;
        if(youtubeIdFemale != null) {
            generator.writeFieldName("youtube_id_female");
            generator.writeString(youtubeIdFemale);
        }

        // The later keys are written through the helpers, after all the earlier ones. Strings and
        // lists are omitted when null, while the numeric keys below are always written.
        writeString(generator, "description", model.description);
        writeString(generator, "category", model.category);
        writeString(generator, "intensity", model.intensity);
        writeStrings(generator, "intensities", model.intensities);
        writeStrings(generator, "tags", model.tags);
        writeStrings(generator, "keywords", model.keywords);
        writeString(generator, "primary_tag", model.primaryTag);
        // writeNumberField writes the key and the number together. These numbers are written even
        // when the parsed JSON did not contain them.
        generator.writeNumberField("last_modified", model.lastModified);
        writeString(generator, "video_thumbnail_url", model.videoThumbnailUrl);
        writeString(generator, "animation_url", model.animationUrl);
        writeString(generator, "audio_url", model.audioUrl);
        generator.writeNumberField("sets", model.sets);
        generator.writeNumberField("min_duration", model.minDuration);
        generator.writeNumberField("max_duration", model.maxDuration);
        generator.writeNumberField("min_speed", model.minSpeed);
        generator.writeNumberField("max_speed", model.maxSpeed);
        generator.writeNumberField("min_reps", model.minReps);
        generator.writeNumberField("max_reps", model.maxReps);
        writeString(generator, "language", model.language);
        writeString(generator, "version", model.version);
        // The object is closed here only when it was opened here, keeping the start and end
        // symmetric for callers that pass false.
        if(writeStartAndEnd) {
            generator.writeEndObject();
        }

    }
}
