package stub.bankserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import sk.tb.mobapp.types.CommitRequest;
import sk.tb.mobapp.types.OperationId;

/**
 * The changes that an init validated and that wait for their commit, each under its operation
 * id; a commit runs its change once, an unknown or used id is an error.
 */
class Operations {

    private final Map<OperationId, Runnable> pending = new ConcurrentHashMap<>();

    OperationId add(Runnable change) {
        OperationId id = new OperationId(UUID.randomUUID().toString());
        pending.put(id, change);
        return id;
    }

    void commit(CommitRequest request) {
        commit(request == null ? null : request.getOperationId());
    }

    void commit(OperationId id) {
        Runnable change = id == null ? null : pending.remove(id);
        if (change == null) {
            throw ServerError.notFound("operation", id);
        }
        change.run();
    }
}
