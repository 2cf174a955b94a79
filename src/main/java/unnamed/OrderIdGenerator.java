/*
 * Produces order ids from a fixed prefix, the current time and random digits. generateOrderId
 * calls randomString, which goes through randomStringWithFlags and randomStringInRange down to
 * randomStringFromChars. Each layer fills in a default: digits only, the default range, and a new
 * Random.
 */
package unnamed;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

@SuppressLint("SimpleDateFormat")
public class OrderIdGenerator {
    public static String generateOrderId() {
        String randomStr = randomString(8);
        StringBuilder sb = new StringBuilder();
        // The pattern writes year, month, day, minute, second and hour, two digits each. The id is
        // therefore the six-character prefix plus 12 time digits plus 8 random digits, 26
        // characters in all.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddmmssHH");
        String time = sdf.format(new Date());
        sb.append("paysdk").append(time).append(randomStr);
        return sb.toString();
    }

    private static String randomString(int length) {
        return randomStringWithFlags(length, false, true);
    }

    private static String randomStringInRange(int count, int start, int end,
                                                  boolean letters, boolean numbers) {
        return randomStringFromChars(count, start, end, letters, numbers, null,
                new Random());
    }

    private static String randomStringFromChars(int count, int start, int end,
                                                    boolean letters, boolean numbers, char[] chars, Random random) {
        // A count of zero returns an empty string; a negative count throws
        // IllegalArgumentException.
        if (count == 0) {
            return "";
        } else if (count < 0) {
            throw new IllegalArgumentException("Requested random string "
                    + "length " + count + " is less than 0.");
        }
        // Start and end both zero select the range from space to z, 32 to 122, so gap is 91. If
        // neither letters nor numbers are requested, the range widens to the whole int range.
        if ((start == 0) && (end == 0)) {
            end = 'z' + 1;
            start = ' ';
            if (!letters && !numbers) {
                start = 0;
                end = Integer.MAX_VALUE;
            }
        }

        char[] buffer = new char[count];
        int gap = end - start;

        // fills the buffer from the end; surrogate pairs take two slots
        while (count-- != 0) {
            char ch;
            if (chars == null) {
                ch = (char) (random.nextInt(gap) + start);
            } else {
                ch = chars[random.nextInt(gap) + start];
            }
            // A candidate that fails the letter or digit test undoes the loop's decrement with
            // count++, so the same slot is drawn again. With digits only, a draw of 65 (A) is
            // rejected and retried until a value from 48 to 57 comes up.
            if ((letters && Character.isLetter(ch))
                    || (numbers && Character.isDigit(ch))
                    || (!letters && !numbers)) {
                // A low surrogate is stored with a random high surrogate before it. At the last
                // slot there is no room for both, so it is redrawn.
                if (ch >= Character.MIN_LOW_SURROGATE && ch <= Character.MAX_LOW_SURROGATE) {
                    if (count == 0) {
                        count++;
                    } else {
                        buffer[count] = ch;
                        count--;
                        buffer[count] = (char) (Character.MIN_HIGH_SURROGATE + random.nextInt(128));
                    }
                } else if (ch >= Character.MIN_HIGH_SURROGATE && ch <= 56191) {
                    if (count == 0) {
                        count++;
                    } else {
                        buffer[count] = (char) (Character.MIN_LOW_SURROGATE + random.nextInt(128));
                        count--;
                        buffer[count] = ch;
                    }
                } else if (ch >= 56192 && ch <= Character.MAX_HIGH_SURROGATE) {
                    count++;
                } else {
                    buffer[count] = ch;
                }
            } else {
                count++;
            }
        }
        return new String(buffer);
    }

    private static String randomStringWithFlags(int count, boolean letters,
                                         boolean numbers) {
        return randomStringInRange(count, 0, 0, letters, numbers);
    }

}
