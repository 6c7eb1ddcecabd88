/*
 * Implements a lite protocol-buffer style message with one repeated string field, field number 1,
 * plus the raw bytes of any other fields, and a builder for it. PARSER runs the stream
 * constructor, which reads tags until tag 0. Field 1 values are collected into a fresh list, and
 * every other tag goes to parseUnknownField, which writes to a buffer that becomes unknownFields.
 * After that the list is frozen. getSerializedSize caches the encoded length, and writeTo emits
 * each string under tag 1 and then the unknown bytes. The builder accumulates strings
 * copy-on-write, tracked by bit 0 of bitField0, and buildPartial installs its list into the new
 * message through setStrings.
 */
package app.items;

import java.io.IOException;

import o00o000o.AbstractMessageLite;
import o00o000o.AbstractParser;
import o00o000o.ByteString;
import o00o000o.CodedInputStream;
import o00o000o.CodedOutputStream;
import o00o000o.ExtensionRegistryLite;
import o00o000o.GeneratedMessageLite;
import o00o000o.InvalidProtocolBufferException;
import o00o000o.LazyStringArrayList;
import o00o000o.LazyStringList;
import o00o000o.Parser;
import o00o000o.ProtocolStringList;
import o00o000o.oo000o_2;

public final class StringListMessage extends GeneratedMessageLite
        implements oo000o_2 {
    /**
     * parsePartialFrom returns the constructed message without calling isInitialized.
     */
    public static Parser<StringListMessage> PARSER
        = new AbstractParser<StringListMessage>() {
        @Override
        public StringListMessage parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new StringListMessage(input, extensionRegistry);
        }
    };

    /**
     * Created with the noInit constructor, which leaves strings null, so the static block below
     * must run initFields before the instance is used.
     */
    public static final StringListMessage defaultInstance = new StringListMessage(true);

    /**
     * -1 means not yet checked, 1 means initialized, and 0 means not initialized; isInitialized
     * only ever stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed; getSerializedSize stores its first result here and returns it on
     * every later call.
     */
    public int memoizedSize = -1;
    public LazyStringList strings;
    public final ByteString unknownFields;

    static {
        defaultInstance.initFields();
    }

    public StringListMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the shared EMPTY list, so a stream without field 1 yields an empty list
        // rather than null.
        initFields();
        ByteString.Output unknownFieldsOutput =
                ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(
                unknownFieldsOutput, 1);
        // Bit 0 records whether strings has been replaced by a private mutable list; the shared
        // EMPTY list must never receive add calls.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                // Tag 0 is what readTag returns at the end of input.
                case 0:
                    done = true;
                    break;
                default: {
                    // A false result from parseUnknownField stops the loop as if input had ended.
                    if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                // field 1, length-delimited
                case 10: {
                    ByteString bs = input.readBytes();
                    // The first field 1 entry swaps EMPTY for a new list and later entries append,
                    // so entries "a" then "b" give a list of size 2.
                    if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                        strings = new LazyStringArrayList();
                        mutable_bitField0_ |= 0x00000001;
                    }
                    strings.add(bs);
                    break;
                }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so the builder's mergeFrom can still merge what was
            // parsed.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs in finally, so the list is frozen even when parsing throws.
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                strings = strings.getUnmodifiableView();
            }
            // Flushing before toByteString makes sure buffered unknown bytes are included; a flush
            // failure is ignored and the final field is still assigned.
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public Parser<StringListMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fills the size cache before writing.
        getSerializedSize();
        for (int i = 0; i < strings.size(); i++) {
            output.writeBytes(1, strings.getByteString(i));
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < strings.size(); i++) {
                dataSize += CodedOutputStream
                    .computeBytesSizeNoTag(strings.getByteString(i));
            }
            size += dataSize;
            // Each element adds one tag byte because tag 10 fits in a single varint byte; for
            // ["ab","c"] the data is (1+2)+(1+1)=5 and tags add 2, giving 7 plus the unknown
            // bytes.
            size += 1 * getStringsList().size();
        }
        size += unknownFields.size();
        memoizedSize = size;
        return size;
    }

    public static StringListMessageBuilder newBuilder() { return StringListMessageBuilder.create(); }
    @Override
    public StringListMessageBuilder newBuilderForType() { return newBuilder(); }
    public static StringListMessageBuilder newBuilder(StringListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }
    @Override
    public StringListMessageBuilder toBuilder() { return newBuilder(this); }

    public StringListMessage(boolean noInit) { this.unknownFields = ByteString.EMPTY; }

    public static StringListMessage getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The message keeps its initial strings value here, and buildPartial then replaces it through
     * setStrings.
     */
    public StringListMessage(
        GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    public static LazyStringList getStrings(StringListMessage message) {
        return message.strings;
    }

    /**
     * Returns value so that callers can chain on it.
     */
    public static LazyStringList setStrings(StringListMessage message, LazyStringList value) {
        message.strings = value;
        return value;
    }

    public static ByteString getUnknownFields(StringListMessage message) {
        return message.unknownFields;
    }

    public final void initFields() {
        strings = LazyStringArrayList.EMPTY;
    }

    public ProtocolStringList getStringsList() {
        return strings;
    }

    public String getString(int index) {
        return strings.get(index);
    }

    /**
     * When bit 0 of bitField0 is clear, strings may be shared with EMPTY, with another message or
     * with a built message, so it must be copied before it is mutated.
     */
    public static final class StringListMessageBuilder extends
            GeneratedMessageLite.Builder<StringListMessage, StringListMessageBuilder>
            implements oo000o_2 {
        public int bitField0;
        public LazyStringList strings = LazyStringArrayList.EMPTY;

        public StringListMessageBuilder() {
            maybeForceBuilderInitialization();
        }

        public static StringListMessageBuilder create() {
            return new StringListMessageBuilder();
        }

        @Override
        public StringListMessageBuilder clone() {
            // buildPartial freezes the list and clears the bit, so the clone and the original
            // share that frozen list until one of them copies it.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public StringListMessage build() {
            StringListMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public StringListMessage buildPartial() {
            StringListMessage result = new StringListMessage(this);
            if (((bitField0 & 0x00000001) == 0x00000001)) {
                // Freezing the list and clearing the bit means later adds in the builder copy the
                // list first instead of altering the built message.
                strings = strings.getUnmodifiableView();
                bitField0 = (bitField0 & ~0x00000001);
            }
            StringListMessage.setStrings(result, strings);
            return result;
        }

        @Override
        public StringListMessageBuilder mergeFrom(
                StringListMessage other) {
            // The default instance carries nothing to merge.
            if (other == StringListMessage.getDefaultInstance()) return this;
            if (!StringListMessage.getStrings(other).isEmpty()) {
                // An empty builder adopts the other message's list by reference and clears the
                // bit, so any later add copies that list first.
                if (strings.isEmpty()) {
                    strings = StringListMessage.getStrings(other);
                    bitField0 = (bitField0 & ~0x00000001);
                } else {
                    ensureStringsIsMutable();
                    strings.addAll(StringListMessage.getStrings(other));
                }
            }
            // The other message's unknown bytes are appended after the builder's own.
            setUnknownFields(getUnknownFields().concat(StringListMessage.getUnknownFields(other)));
            return this;
        }

        @Override
        public StringListMessageBuilder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            StringListMessage parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is merged in the finally block before the exception
                // propagates.
                parsedMessage = (StringListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public final void ensureStringsIsMutable() {
            // Copies only when the builder does not already own a private list, so repeated calls
            // cost one copy.
            if (!((bitField0 & 0x00000001) == 0x00000001)) {
                strings = new LazyStringArrayList(strings);
                bitField0 |= 0x00000001;
            }
        }

        /**
         * An empty hook that the constructor calls.
         */
        public final void maybeForceBuilderInitialization() {
        }
    }
}
