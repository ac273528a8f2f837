/*
 * Rebuilds objects from Parcel data and makes typed arrays for them, with the target type picked
 * by the kind fixed at construction. Kinds 0 to 3 and 6 to 10 read the SafeParcel layout: validate
 * the object header to get its end, then loop reading field headers, dispatch on the field id,
 * skip unknown ids, and check that reading stopped exactly at the end. The other kinds read a
 * fixed sequence of values, hand the parcel to the type's own constructor, or use a library
 * creator. writeTimedEntry writes the layout that kind 2 reads back. createFromParcel and newArray
 * switch on the same kind values and must stay in step.
 */
package app.parcel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;

import app.codec.ParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings;
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint;
import com.talsano.surveys.entities.survey.questions.form.SurveyFormField;
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint;
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint;
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer;
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint;

import formvalues.BooleanValue;
import formvalues.StringListValue;
import formvalues.StringValue;

import refs.ParcelableRef;

import values.ParcelableTag;
import values.ParcelableValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.identity.LibraryInternals;

// Creator shared by several parcelable types; the kind selects which one is read.
public final class MultiParcelCreator implements Parcelable.Creator {

	/**
	 * Set once in the constructor; every createFromParcel and newArray call on this instance
	 * dispatches on it.
	 */
	public final int kind;

	/**
	 * No range check happens here.
	 */
	public MultiParcelCreator(int kind) {
		this.kind = kind;
	}

	// Writes a TimedEntry as a field-tagged object (tag 5 is not written).
	public static void writeTimedEntry(TimedEntry entry, Parcel parcel) {
		// version becomes field 1, which kind 2 reads into its local named header.
		int version = entry.version;
		// Every field below is written as a header with its id and size, followed by the value.
		// finishObjectHeader must run last so the object length written at objectStart covers all of
		// them.
		int objectStart = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, version);
		// With writeNull false, a null name writes no field 2 at all, so the reader keeps its null
		// default.
		SafeParcelWriter.writeString(parcel, 2, entry.name, false);
		SafeParcelWriter.writeLong(parcel, 3, entry.timestamp);
		// A null longValue likewise omits field 4, and kind 2's duration stays null.
		SafeParcelWriter.writeLongObject(parcel, 4, entry.longValue, false);
		SafeParcelWriter.writeString(parcel, 6, entry.stringValue, false);
		SafeParcelWriter.writeString(parcel, 7, entry.origin, false);
		Double doubleValue = entry.doubleValue;
		// Field 8 is written only for a non-null value, so an absent doubleValue reads back as
		// null rather than 0.0.
		if (doubleValue != null) {
			SafeParcelWriter.writeDouble(parcel, 8, doubleValue);
		}
		SafeParcelWriter.finishObjectHeader(parcel, objectStart);
	}

	/**
	 * Each branch must consume exactly the bytes its writer produced, or later reads from the same
	 * parcel start at the wrong position.
	 */
	@Override
	public Object createFromParcel(Parcel parcel) {
		switch (kind) {
			case 0: {
				// Returns the position where this object's bytes end; every field loop below runs
				// until it reaches that position.
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				int bytes = 0;
				// Stays null if field 1 is absent or has zero length.
				ArrayList<Integer> nullableInts = null;
				while (parcel.dataPosition() < parcelEnd) {
					int header = parcel.readInt();
					// Casting to char keeps the low 16 bits of the header, which hold the field id
					// in the SafeParcel format; the upper bits carry the size.
					if ((char) header != 1) {
						SafeParcelReader.skipUnknownField(parcel, header);
						continue;
					}
					// end marks the start of this field's payload, and bytes is its declared
					// length.
					bytes = SafeParcelReader.readSize(parcel, header);
					int end = parcel.dataPosition();
					// A zero-length field stands for a null list, so a later empty field 1 resets
					// an earlier list to null.
					if (bytes == 0) {
						nullableInts = null;
						continue;
					}
					nullableInts = new ArrayList<>();
					// The payload is a count followed by one int per element; for the ints 3, 7,
					// 8, 9 the list is [7, 8, 9] and bytes is 16.
					int size = parcel.readInt();
					for (int i = 0; i < size; i++) {
						nullableInts.add(parcel.readInt());
					}
					// Jumping to end + bytes, such as 40 + 16 = 56, places the next header read
					// correctly even if the payload holds trailing bytes.
					parcel.setDataPosition(end + bytes);
				}
				// SafeParcelReader throws when the position is not exactly parcelEnd, so
				// overrunning or underrunning fields fail here.
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new IntegerListHolder(nullableInts);
			}
			case 1: {
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				ArrayList<ParcelableItem> nullableParcelables = null;
				while (parcel.dataPosition() < parcelEnd) {
					int header = parcel.readInt();
					if ((char) header != 1) {
						SafeParcelReader.skipUnknownField(parcel, header);
						continue;
					}
					// If field 1 appears twice, the later list replaces the earlier one.
					nullableParcelables = SafeParcelReader.createTypedList(parcel, header, ParcelableItem.CREATOR);
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new ParcelableListHolder(nullableParcelables);
			}
			case 2: {
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				// Holds field 1's int, which writeTimedEntry writes from entry.version; it becomes
				// the first constructor argument.
				int header = 0;
				long timestamp = 0L;
				Long duration = null;
				Float score = null;
				String nullableValue = null;
				String nullableValue2 = null;
				String nullableValue3 = null;
				Double nullableValueNumber = null;
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 1: {
							header = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 2: {
							nullableValue = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 3: {
							timestamp = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 4: {
							duration = SafeParcelReader.readLongObject(parcel, nextValue);
							break;
						}
						// writeTimedEntry never writes field 5, so an entry written by it always
						// comes back with a null score; a zero-size field 5 also gives null.
						case 5: {
							int nullableValueNumber2 = SafeParcelReader.readSize(parcel, nextValue);
							if (nullableValueNumber2 != 0) {
								// The declared size is passed to ParcelReader.ensureSize together
								// with the 4 bytes of a float before the value is read.
								ParcelReader.ensureSize(parcel, nullableValueNumber2, 4);
								score = parcel.readFloat();
							} else {
								score = null;
							}
							break;
						}
						case 6: {
							nullableValue2 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 7: {
							nullableValue3 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 8: {
							int nullableValueNumber3 = SafeParcelReader.readSize(parcel, nextValue);
							if (nullableValueNumber3 != 0) {
								// Same pattern as field 5, with the 8 bytes of a double.
								ParcelReader.ensureSize(parcel, nullableValueNumber3, 8);
								nullableValueNumber = parcel.readDouble();
							} else {
								nullableValueNumber = null;
							}
							break;
						}
						default: {
							// Unknown ids are skipped by their declared size, so fields added by
							// other writers do not break reading.
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new TimedEntry(header, nullableValue, timestamp, duration, score, nullableValue2, nullableValue3, nullableValueNumber);
			}
			case 3: {
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				// Absent fields keep these defaults: 0, false, empty string for fields 25, 26, 31
				// and 36, and null for the other strings and objects.
				boolean flagField10 = false;
				int intField15 = 0;
				boolean flagField18 = false;
				boolean flagField28 = false;
				int intField32 = 0;
				int intField38 = 0;
				long longField6 = 0L;
				long longField7 = 0L;
				long longField14 = 0L;
				long longField22 = 0L;
				long longField29 = 0L;
				long longField34 = 0L;
				long longField37 = 0L;
				String stringField25 = "";
				String stringField26 = "";
				String stringField31 = "";
				String stringField36 = "";
				String stringField2 = null;
				String stringField3 = null;
				String stringField4 = null;
				String stringField5 = null;
				String stringField8 = null;
				String stringField12 = null;
				String stringField19 = null;
				Boolean flagField21 = null;
				ArrayList<String> listField23 = null;
				String stringField24 = null;
				String stringField27 = null;
				String stringField35 = null;
				// Non-zero defaults: an absent field 30 gives 100, absent fields 9 and 16 give
				// true, and an absent field 11 gives -2147483648.
				int intField30 = 100;
				boolean flagField9 = true;
				boolean flagField16 = true;
				long longField11 = -2147483648L;
				// Ids 1, 13, 17, 20 and 33 have no case and fall to the default skip.
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 2: {
							stringField2 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 3: {
							stringField3 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 4: {
							stringField4 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 5: {
							stringField5 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 6: {
							longField6 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 7: {
							longField7 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 8: {
							stringField8 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 9: {
							flagField9 = SafeParcelReader.readBoolean(parcel, nextValue);
							break;
						}
						case 10: {
							flagField10 = SafeParcelReader.readBoolean(parcel, nextValue);
							break;
						}
						case 11: {
							longField11 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 12: {
							stringField12 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 14: {
							longField14 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 15: {
							intField15 = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 16: {
							flagField16 = SafeParcelReader.readBoolean(parcel, nextValue);
							break;
						}
						case 18: {
							flagField18 = SafeParcelReader.readBoolean(parcel, nextValue);
							break;
						}
						case 19: {
							stringField19 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 21: {
							// A nullable boolean stored as an int: zero size gives null, otherwise
							// any non-zero int, such as 2, gives true.
							int flagSize = SafeParcelReader.readSize(parcel, nextValue);
							if (flagSize != 0) {
								ParcelReader.ensureSize(parcel, flagSize, 4);
								flagField21 = parcel.readInt() != 0;
							} else {
								flagField21 = null;
							}
							break;
						}
						case 22: {
							longField22 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 23: {
							int listSize = SafeParcelReader.readSize(parcel, nextValue);
							// Repositioning to end + listSize after reading the list keeps the
							// next header aligned with this field's declared length.
							int end = parcel.dataPosition();
							if (listSize != 0) {
								listField23 = parcel.createStringArrayList();
								parcel.setDataPosition(end + listSize);
							} else {
								listField23 = null;
							}
							break;
						}
						case 24: {
							stringField24 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 25: {
							// A present field 25 replaces the empty-string default with whatever
							// createString returns.
							stringField25 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 26: {
							stringField26 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 27: {
							stringField27 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 28: {
							flagField28 = SafeParcelReader.readBoolean(parcel, nextValue);
							break;
						}
						case 29: {
							longField29 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 30: {
							intField30 = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 31: {
							stringField31 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 32: {
							intField32 = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 34: {
							longField34 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 35: {
							stringField35 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 36: {
							stringField36 = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						case 37: {
							longField37 = SafeParcelReader.readLong(parcel, nextValue);
							break;
						}
						case 38: {
							intField38 = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);

				// Arguments follow ascending field id, so a new field must go into both the switch
				// and this call at its place in that order.
				return new LargeSettings(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, flagField9, flagField10, longField11, stringField12, longField14, intField15, flagField16, flagField18, stringField19, flagField21, longField22, listField23, stringField24, stringField25, stringField26, stringField27, flagField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);

			}
			case 4: {
				// No SafeParcel header here: three ints read as booleans, where any non-zero value
				// is true, then the nested maps, all in the exact order the writer used.
				boolean hideActions = parcel.readInt() != 0;
				boolean keepExpanded = parcel.readInt() != 0;
				boolean showHelp = parcel.readInt() != 0;
				// A negative count makes the LinkedHashMap constructor throw
				// IllegalArgumentException before any entry is read.
				int mapSize = parcel.readInt();
				// LinkedHashMap keeps keys in parcel order; a duplicate key replaces the earlier
				// value but keeps the earlier position.
				Map<String, Map<String, Map<String, Parcelable>>> nestedMap = new LinkedHashMap<String, Map<String, Map<String, Parcelable>>>(mapSize);
				for (int i = 0; i != mapSize; i++) {
					String outerKey = parcel.readString();
					int innerSize = parcel.readInt();
					Map<String, Map<String, Parcelable>> innerMap = new LinkedHashMap<String, Map<String, Parcelable>>(innerSize);
					for (int j = 0; j != innerSize; j++) {
						String middleKey = parcel.readString();
						int deepSize = parcel.readInt();
						Map<String, Parcelable> deepMap = new LinkedHashMap<String, Parcelable>(deepSize);
						for (int k = 0; k != deepSize; k++) {
							String nestedKey = parcel.readString();
							// Values are resolved with the class loader of NestedParcelableMap.
							Parcelable nestedValue = parcel.readParcelable(mapping.NestedParcelableMap.class.getClassLoader());
							deepMap.put(nestedKey, nestedValue);
						}
						innerMap.put(middleKey, deepMap);
					}
					nestedMap.put(outerKey, innerMap);
				}
				return new mapping.NestedParcelableMap(hideActions, keepExpanded, showHelp, nestedMap);
			}
			case 5: {
				// The constructor consumes the leading part of the parcel; the six fields below
				// are read after it, in this fixed order.
				settings.ParcelableSettings data = new settings.ParcelableSettings(parcel);
				data.title = parcel.readString();
				data.scale = parcel.readFloat();
				// Only exactly 1 counts as enabled; a stored 2 gives false, unlike the non-zero
				// checks in other branches.
				data.enabled = parcel.readInt() == 1;
				data.hint = parcel.readString();
				data.minValue = parcel.readInt();
				data.maxValue = parcel.readInt();
				return data;
			}
			case 6: {
				int code = 0;
				android.content.Intent payload = null;
				int status = 0;
				// Field 1 is code, field 2 is status and field 3 is the Intent; the constructor
				// takes them in that same order.
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 1: {
							code = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 2: {
							status = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 3: {
							// A zero-size field 3 leaves payload null.
							payload = (android.content.Intent) SafeParcelReader.createParcelable(parcel, nextValue, android.content.Intent.CREATOR);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new results.IntentHolder(code, status, payload);
			}
			case 7: {
				String nullableValue = null;
				ArrayList<String> items = null;
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 1: {
							// attempts holds the list field's byte size; after reading the list,
							// the position jumps to the end of the field.
							int attempts = SafeParcelReader.readSize(parcel, nextValue);
							if (attempts != 0) {
								int end = parcel.dataPosition();
								items = parcel.createStringArrayList();
								parcel.setDataPosition(end + attempts);
							} else {
								items = null;
							}
							break;
						}
						case 2: {
							nullableValue = SafeParcelReader.createString(parcel, nextValue);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				// The string from field 2 is passed before the list from field 1, so the argument
				// order does not follow field id.
				return new results.StringListHolder(nullableValue, items);
			}
			case 8: {
				int header = 0;
				ParcelableTag nullableValue = null;
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 1: {
							header = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 2: {
							// Built through ParcelableTag.CREATOR from the field's payload; the
							// last field 2 wins if repeated.
							nullableValue = (ParcelableTag) SafeParcelReader.createParcelable(parcel, nextValue, ParcelableTag.CREATOR);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new results.ValueHolder(header, nullableValue);
			}
			case 9: {
				int header = 0;
				ParcelableRef nullableValue = null;
				ParcelableValue nullableValue2 = null;
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 1: {
							header = SafeParcelReader.readInt(parcel, nextValue);
							break;
						}
						case 2: {
							// Field 2 and field 3 use different creators, so their ids must not be
							// swapped.
							nullableValue = (ParcelableRef) SafeParcelReader.createParcelable(parcel, nextValue, ParcelableRef.CREATOR);
							break;
						}
						case 3: {
							nullableValue2 = (ParcelableValue) SafeParcelReader.createParcelable(parcel, nextValue, ParcelableValue.CREATOR);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new results.TargetHolder(header, nullableValue, nullableValue2);
			}
			case 10: {
				// Only field 2 is read; field 1 and all others are skipped, and an absent field 2
				// gives a null bundle.
				int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
				Bundle nullableValue = null;
				while (parcel.dataPosition() < parcelEnd) {
					int nextValue = parcel.readInt();
					switch ((char) nextValue) {
						case 2: {
							nullableValue = SafeParcelReader.createBundle(parcel, nextValue);
							break;
						}
						default: {
							SafeParcelReader.skipUnknownField(parcel, nextValue);
						}
					}
				}
				SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
				return new bundles.BundleHolder(nullableValue);
			}
			case 11: {
				// Kinds 11 to 19 hand the parcel to the type's own constructor, which reads its
				// own layout with no header check here.
				return new ButtonCloseCtaSettings(parcel);
			}
			case 12: {
				return new ButtonLinkCtaSettings(parcel);
			}
			case 13: {
				return new ButtonNextCtaSettings(parcel);
			}
			case 14: {
				return new SurveyCtaSurveyPoint(parcel);
			}
			case 15: {
				return new SurveyFormField(parcel);
			}
			case 16: {
				return new SurveyFormSurveyPoint(parcel);
			}
			case 17: {
				return new SurveyNpsSurveyPoint(parcel);
			}
			case 18: {
				return new QuestionPointAnswer(parcel);
			}
			case 19: {
				return new SurveyQuestionSurveyPoint(parcel);
			}
			case 20: {
				// A presence int comes first: 0 gives null and consumes one int; otherwise a
				// second int is read, so 1, 0 gives false and 1, 5 gives true.
				return new BooleanValue(parcel.readInt() == 0 ? null : parcel.readInt() != 0);
			}
			case 21: {
				// createStringArrayList returns null when the stored length is negative.
				return new StringListValue(parcel.createStringArrayList());
			}
			case 22: {
				return new StringValue(parcel.readString());
			}
			case 23: {
				// Kinds 23, 25 and 26 use the media compat library's own creators.
				return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
			}
			case 24: {
				// The framework MediaDescription is read first, then converted field by field into
				// the compat type.
				MediaDescription nativeDescription = MediaDescription.CREATOR.createFromParcel(parcel);
				MediaDescriptionCompat result = null;
				if (nativeDescription != null) {
					String id = nativeDescription.getMediaId();
					CharSequence title = nativeDescription.getTitle();
					CharSequence subtitle = nativeDescription.getSubtitle();
					CharSequence description = nativeDescription.getDescription();
					Bitmap icon = nativeDescription.getIconBitmap();
					Uri iconUri = nativeDescription.getIconUri();
					Bundle extras = nativeDescription.getExtras();
					if (extras != null) {
						// Unparcels the extras with a class loader before the URI is read from
						// them.
						extras = android.support.v4.media.session.MediaSessionCompat.unparcelWithClassLoader(extras);
					}
					Uri mediaUri = null;
					if (extras != null) {
						// A media URI may travel inside the extras under this key.
						mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
					}
					// mediaUri can only be non-null if extras was non-null, so extras is never
					// null inside this block.
					if (mediaUri != null) {
						// Extras holding only the URI and the null-bundle flag, size 2, become
						// null; extras with, say, one more key keep it after both entries are
						// removed.
						if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
								&& extras.size() == 2) {
							extras = null;
						} else {
							extras.remove("android.support.v4.media.description.MEDIA_URI");
							extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
						}
					}
					// With no URI in the extras, the framework description's own media URI is
					// used.
					if (mediaUri == null) {
						mediaUri = nativeDescription.getMediaUri();
					}
					result = new MediaDescriptionCompat.Builder().setMediaId(id).setTitle(title).setSubtitle(subtitle).setDescription(description).setIconBitmap(icon).setIconUri(iconUri).setExtras(extras).setMediaUri(mediaUri).build();
					// The framework object is passed with the compat result to
					// LibraryInternals.writeField under the field name mDescriptionFwk.
					LibraryInternals.writeField(MediaDescriptionCompat.class, "mDescriptionFwk", result, nativeDescription);
				}
				// Null only when the framework description read back as null.
				return result;
			}
			case 25: {
				return MediaMetadataCompat.CREATOR.createFromParcel(parcel);
			}
			case 26: {
				return RatingCompat.CREATOR.createFromParcel(parcel);
			}
			case 27: {
				// Creators for these library classes are looked up by class name through
				// LibraryCreators.of.
				return LibraryCreators.of("androidx.fragment.app.BackStackRecordState").createFromParcel(parcel);
			}
			case 28: {
				return LibraryCreators.of("androidx.fragment.app.BackStackState").createFromParcel(parcel);
			}
			default: {
				// Any kind outside 0 to 28 lands here, including negative values.
				// The launched fragment's who, then its request code.
				return LibraryCreators.of("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").createFromParcel(parcel);
			}
		}
	}

	/**
	 * Must return an array of the same type createFromParcel builds for this kind; otherwise
	 * storing the created objects in the array throws ArrayStoreException.
	 */
	@Override
	public Object[] newArray(int size) {
		switch (kind) {
			case 0: return new IntegerListHolder[size];
			case 1: return new ParcelableListHolder[size];
			case 2: return new TimedEntry[size];
			case 3: return new LargeSettings[size];
			case 4: return new mapping.NestedParcelableMap[size];
			case 5: return new settings.ParcelableSettings[size];
			case 6: return new results.IntentHolder[size];
			case 7: return new results.StringListHolder[size];
			case 8: return new results.ValueHolder[size];
			case 9: return new results.TargetHolder[size];
			case 10: return new bundles.BundleHolder[size];
			case 11: return new ButtonCloseCtaSettings[size];
			case 12: return new ButtonLinkCtaSettings[size];
			case 13: return new ButtonNextCtaSettings[size];
			case 14: return new SurveyCtaSurveyPoint[size];
			case 15: return new SurveyFormField[size];
			case 16: return new SurveyFormSurveyPoint[size];
			case 17: return new SurveyNpsSurveyPoint[size];
			case 18: return new QuestionPointAnswer[size];
			case 19: return new SurveyQuestionSurveyPoint[size];
			case 20: return new BooleanValue[size];
			case 21: return new StringListValue[size];
			case 22: return new StringValue[size];
			case 23: return new MediaBrowserCompat.MediaItem[size];
			case 24: return new MediaDescriptionCompat[size];
			case 25: return new MediaMetadataCompat[size];
			case 26: return new RatingCompat[size];
			// Library kinds take their arrays from the same creator lookups that createFromParcel
			// uses.
			case 27: return LibraryCreators.of("androidx.fragment.app.BackStackRecordState").newArray(size);
			case 28: return LibraryCreators.of("androidx.fragment.app.BackStackState").newArray(size);
			// Any kind outside the listed cases gets the same fallback type as in
			// createFromParcel.
			default: return LibraryCreators.of("androidx.fragment.app.FragmentManager$LaunchedFragmentInfo").newArray(size);
		}
	}
}
