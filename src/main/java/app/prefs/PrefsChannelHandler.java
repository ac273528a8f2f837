/*
 * Serves preference requests arriving on a message channel, with the operation chosen once by
 * handlerId at construction. Each message is an ArrayList holding the key at index 0 and, for
 * every operation except remove, a value at index 1. The operation runs against the plugin and its
 * outcome goes into slot 0 of a fresh reply list; if it throws, the whole reply is swapped for
 * ErrorWrapper.wrap(error). Either way replyCallback.reply is called once before returning.
 */
package app.prefs;

import app.channel.MessageHandler;

import app.codec.ErrorWrapper;

import app.tasks.ReplyCallback;

import java.util.ArrayList;
import java.util.List;

public final class PrefsChannelHandler implements MessageHandler {
    /**
     * Values 0 to 6 each pick one case below; any other value, negatives included, falls to the
     * default list read.
     */
    public final int handlerId;
    public final PrefsPlugin plugin;

    public PrefsChannelHandler(PrefsPlugin plugin, int handlerId) {
        this.handlerId = handlerId;
        this.plugin = plugin;
    }

    @Override
    public final void onMessage(Object obj, ReplyCallback replyCallback) {
        // The handler id selects the preferences operation; failures are sent back as a wrapped error
        switch (this.handlerId) {
            case 0: {
                PrefsPlugin plugin = this.plugin;
                // The casts and argument reads sit outside the try, so only the preference
                // operation itself is turned into an error reply.
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                try {
                    // Removes the key and reports commit's boolean result.
                    reply.add(0, Boolean.valueOf(plugin.preferences.edit().remove(key).commit()));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                // A failure replaces the list rather than adding to it, so the reply holds either
                // the result or the wrapped error, never both.
                replyCallback.reply(reply);
                return;
            }
            case 1: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                Boolean value = (Boolean) args.get(1);
                try {
                    reply.add(0, Boolean.valueOf(plugin.preferences.edit().putBoolean(key, value.booleanValue()).commit()));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            case 2: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                String value = (String) args.get(1);
                try {
                    // Reply slot 0 holds whatever plugin.getString returns, with the value
                    // argument passed along beside the key.
                    reply.add(0, plugin.getString(key, value));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            case 3: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                Number number = (Number) args.get(1);
                try {
                    // Any Number is narrowed with longValue, so an Integer 5 from the channel is
                    // stored as 5L and a 2.9 would become 2.
                    Long value = number != null ? Long.valueOf(number.longValue()) : null;
                    reply.add(0, Boolean.valueOf(plugin.preferences.edit().putLong(key, value.longValue()).commit()));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            case 4: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                Double value = (Double) args.get(1);
                try {
                    // Doubles are stored as text behind a fixed prefix: 1.5 becomes the prefix
                    // followed by "1.5", written with putString rather than a numeric setter.
                    String text = Double.toString(value.doubleValue());
                    reply.add(0, Boolean.valueOf(plugin.preferences.edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + text).commit()));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            case 5: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                List values = (List) args.get(1);
                try {
                    // The list is encoded by the plugin's listEncoder and stored as a string
                    // behind a second, different fixed prefix.
                    reply.add(0, Boolean.valueOf(plugin.preferences.edit().putString(key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu" + plugin.listEncoder.encode(values)).commit()));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            case 6: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                List values = (List) args.get(1);
                try {
                    // Unlike case 5, the write is left to plugin.setList, whose return value
                    // becomes the reply.
                    reply.add(0, plugin.setList(key, values));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
            default: {
                PrefsPlugin plugin = this.plugin;
                ArrayList args = (ArrayList) obj;
                ArrayList reply = new ArrayList();
                String key = (String) args.get(0);
                List values = (List) args.get(1);
                try {
                    // Reads a list through plugin.getList, passing the value argument along with
                    // the key.
                    reply.add(0, plugin.getList(key, values));
                } catch (Throwable error) {
                    reply = ErrorWrapper.wrap(error);
                }
                replyCallback.reply(reply);
                return;
            }
        }
    }
}
