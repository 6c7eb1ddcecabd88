/*
 * A protocol-buffer lite message that holds a repeated list of Item messages in field 1 and keeps
 * any unrecognized fields as raw bytes, so they are written back out unchanged. The static parser
 * calls the stream constructor, which reads tags until the input ends, appends each field-1
 * message to a list, copies every other field into unknownFields and then freezes the list. The
 * nested Builder collects items, sharing a list with a message until a write forces a copy, and
 * buildPartial hands its frozen list to a new ItemList. getSerializedSize caches its total, and
 * writeTo computes it before writing.
 */
package app.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import protobuf.AbstractMessageLite;
import protobuf.AbstractParser;
import protobuf.ByteString;
import protobuf.CodedInputStream;
import protobuf.CodedOutputStream;
import protobuf.ExtensionRegistryLite;
import protobuf.GeneratedMessageLite;
import protobuf.InvalidProtocolBufferException;
import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;

public final class ItemList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Delegates to the stream constructor; on a malformed stream the thrown exception carries the
     * partly filled message.
     */
    public static Parser<ItemList> parser = new AbstractParser<ItemList>() {
        @Override
        public ItemList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry, (DummyMarker) null);
        }
    };
    /**
     * Built without init, so items stays null until the static block below calls initFields;
     * Builder.mergeFrom compares against this instance by identity to skip work.
     */
    public static final ItemList defaultInstance = new ItemList(true);
    /**
     * -1 means not yet computed and 1 means true; isInitialized only ever stores 1.
     */
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public List<Item> items;
    public final ByteString unknownFields;

    static {
        defaultInstance.initFields();
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry, DummyMarker dummyMarker) throws InvalidProtocolBufferException {
        this(input, extensionRegistry);
    }

    public ItemList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Starts items as an empty immutable list so a stream with no field 1 yields an empty list
        // rather than null.
        initFields();
        boolean done = false;
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        // bit 0 set: items holds a mutable list created while parsing
        int mutableBitField0 = 0;
        while (!done) {
            try {
                try {
                    // readTag returns 0 at the end of input, which falls through to done = true.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // field 1 (items), length-delimited
                        if (tag == 10) {
                            // The first field-1 element replaces the shared empty list with a
                            // fresh ArrayList, and the bit stops later elements from reallocating;
                            // three items give one ArrayList and three appends.
                            if ((mutableBitField0 & 1) != 1) {
                                this.items = new ArrayList<>();
                                mutableBitField0 |= 1;
                            }
                            this.items.add(input.readMessage(Item.PARSER, extensionRegistry));
                            continue;
                        }
                        // A true result means the field was copied into the unknown-field stream;
                        // a false result ends parsing just as tag 0 does.
                        if (parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // IO errors are wrapped so callers still get the partial message through
                    // getUnfinishedMessage, which Builder.mergeFrom relies on.
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            } catch (Throwable e) {
                // Even on failure the list is frozen and the unknown bytes saved before
                // rethrowing, so the partial message attached to the exception is read-only and
                // complete as far as it got.
                if ((mutableBitField0 & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // Without the flush, bytes still buffered in the coded stream would be missing
                    // from unknownFields; the finally assigns the final field even if flushing
                    // fails.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
                throw e;
            }
        }
        if ((mutableBitField0 & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
    }

    public ItemList(GeneratedMessageLite.Builder builder, DummyMarker dummyMarker) {
        this(builder);
    }

    public ItemList(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Items are not set here; buildPartial assigns them after this constructor returns.
        this.unknownFields = builder.getUnknownFields();
    }

    public ItemList(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder(ItemList itemList) {
        // Copies by merging the given message into a fresh builder.
        return newBuilder().mergeFrom(itemList);
    }

    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    public Parser<ItemList> getParserForType() {
        return parser;
    }

    public final void initFields() {
        this.items = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public int getItemsCount() {
        return this.items.size();
    }

    public List<Item> getItemsList() {
        return this.items;
    }

    @Override
    public int getSerializedSize() {
        // The cache is never reset, so it reflects items at the first call.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int size = 0;
        for (int index = 0; index < this.items.size(); index++) {
            // Each item adds its tag, a length varint and its own body; a 5-byte item adds 1 + 1 +
            // 5 = 7.
            size += CodedOutputStream.computeMessageSize(1, this.items.get(index));
        }
        int serializedSize = size + this.unknownFields.size();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called only to compute and cache the sizes before writing; the return value is unused.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        // Unknown fields are already encoded with their tags and go after the known items.
        output.writeRawBytes(this.unknownFields);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemList, Builder> implements MessageLiteOrBuilder {
        /**
         * Bit 0 set means items is an ArrayList this builder may change; clear means it may be
         * shared with a message or be immutable.
         */
        public int bitField0;
        public List<Item> items = Collections.emptyList();

        public Builder() {
            maybeForceBuilderInitialization();
        }

        public static Builder create() {
            return createBuilder();
        }

        public final void maybeForceBuilderInitialization() {
        }

        public static Builder createBuilder() {
            return new Builder();
        }

        @Override
        public Builder clone() {
            // buildPartial freezes this builder's list, so after cloning both builders share an
            // immutable list and copy it on their next write.
            return createBuilder().mergeFrom(buildPartial());
        }

        @Override
        public Builder mergeFrom(ItemList itemList) {
            if (itemList == ItemList.getDefaultInstance()) {
                return this;
            }
            if (!itemList.items.isEmpty()) {
                if (this.items.isEmpty()) {
                    // An empty builder adopts the other message's list without copying and clears
                    // bit 0. Merging 2 items this way, then 3 more, copies the 2 into an ArrayList
                    // and appends the 3, giving 5.
                    this.items = itemList.items;
                    this.bitField0 &= -2;
                } else {
                    ensureItemsIsMutable();
                    this.items.addAll(itemList.items);
                }
            }
            // Unknown bytes are concatenated in the order the messages were merged.
            setUnknownFields(getUnknownFields().concat(itemList.unknownFields));
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemList itemList = null;
            try {
                try {
                    itemList = ItemList.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    itemList = (ItemList) e.getUnfinishedMessage();
                    throw e;
                }
            } finally {
                // Whatever was parsed, even a partial message from a failed parse, is merged
                // before the exception propagates.
                if (itemList != null) {
                    mergeFrom(itemList);
                }
            }
            return this;
        }

        public final void ensureItemsIsMutable() {
            if ((this.bitField0 & 1) != 1) {
                // Copy-on-write: the shared or immutable list is copied once before the first
                // change.
                this.items = new ArrayList<>(this.items);
                this.bitField0 |= 1;
            }
        }

        @Override
        public ItemList build() {
            ItemList result = buildPartial();
            // ItemList has no required fields, so this check always passes.
            if (result.isInitialized()) {
                return result;
            }
            throw AbstractMessageLite.Builder.newUninitializedMessageException(result);
        }

        public ItemList buildPartial() {
            ItemList itemList = new ItemList(this, (DummyMarker) null);
            if ((this.bitField0 & 1) == 1) {
                // Freezing and clearing the bit means later edits to this builder copy the list
                // instead of changing the built message's items.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            itemList.items = this.items;
            return itemList;
        }
    }
}
