package com.bribetra.dot.serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bribetra.dot.protobuf.ByteString;

import org.junit.Test;

public class TemplateRecordTest {

    @Test
    public void recordParsesBackToTheFieldsItWrote() throws Exception {
        ProtoBuilder builder = new ProtoBuilder();
        builder.setImageInfo(new DataMessageBuilder().setData(ByteString.copyFromUtf8("image")).build());
        BytesMessageBuilder header = BytesMessage.DEFAULT_INSTANCE.toBuilder();
        header.setData(ByteString.copyFromUtf8("header"));
        builder.setHeader(header.build());
        TemplateRecord record = builder.build();

        TemplateRecord read = (TemplateRecord) TemplateRecord.PARSER.parseFrom(record.toByteArray());

        assertEquals(record, read);
        assertEquals(1, read.presence);
        assertNull(read.sourceInfo);
    }
}
