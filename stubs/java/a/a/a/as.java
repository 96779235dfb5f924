/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** A DNS message: a query of one question, or a response with its answer section. */
public final class as {
    private final int id;
    private final bq question;
    private final List<bq> answers;

    private as(int id, bq question, List<bq> answers) {
        this.id = id;
        this.question = question;
        this.answers = answers;
    }

    public static as c(bq question) {
        return new as(ThreadLocalRandom.current().nextInt(0x10000), question, new ArrayList<>());
    }

    /** The records of a section; only the answer section (1) is kept. */
    public bq[] h(int section) {
        return section == 1 ? answers.toArray(new bq[0]) : new bq[0];
    }

    byte[] toWire(boolean recurse) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer header = ByteBuffer.allocate(12);
        header.putShort((short) id).putShort((short) (recurse ? 0x0100 : 0)).putShort((short) 1);
        out.write(header.array(), 0, 12);
        for (String label : question.name.labels()) {
            byte[] bytes = label.getBytes(StandardCharsets.US_ASCII);
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        out.write(0);
        out.write(question.type >> 8);
        out.write(question.type);
        out.write(question.dclass >> 8);
        out.write(question.dclass);
        return out.toByteArray();
    }

    /** Reads a response to this query; a response to another id or with an error code is refused. */
    as response(byte[] wire, int length) throws IOException {
        ByteBuffer in = ByteBuffer.wrap(wire, 0, length);
        if ((in.getShort() & 0xffff) != id) {
            throw new IOException("DNS response to another query");
        }
        int flags = in.getShort() & 0xffff;
        if ((flags & 0x000f) != 0) {
            throw new IOException("DNS error " + (flags & 0x000f));
        }
        int questions = in.getShort() & 0xffff;
        int answerCount = in.getShort() & 0xffff;
        in.getShort();
        in.getShort();
        for (int i = 0; i < questions; i++) {
            readName(in);
            in.getInt();
        }
        List<bq> records = new ArrayList<>();
        for (int i = 0; i < answerCount; i++) {
            be name = be.c(readName(in));
            int type = in.getShort() & 0xffff;
            int dclass = in.getShort() & 0xffff;
            in.getInt();
            byte[] data = new byte[in.getShort() & 0xffff];
            in.get(data);
            String text = data.length == 4 || data.length == 16
                    ? InetAddress.getByAddress(data).getHostAddress() : null;
            records.add(bq.answer(name, type, dclass, text == null ? null : be.ofData(text)));
        }
        return new as(id, question, records);
    }

    private static String readName(ByteBuffer in) {
        StringBuilder name = new StringBuilder();
        int resume = -1;
        for (int length = in.get() & 0xff; length != 0; length = in.get() & 0xff) {
            if ((length & 0xc0) == 0xc0) {
                int pointer = ((length & 0x3f) << 8) | (in.get() & 0xff);
                if (resume < 0) {
                    resume = in.position();
                }
                in.position(pointer);
                continue;
            }
            byte[] label = new byte[length];
            in.get(label);
            name.append(new String(label, StandardCharsets.US_ASCII)).append('.');
        }
        if (resume >= 0) {
            in.position(resume);
        }
        return name.toString();
    }
}
