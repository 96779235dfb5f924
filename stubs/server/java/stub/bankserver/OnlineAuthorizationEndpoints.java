package stub.bankserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.login.types.OnlineAuthorizationStatus;
import sk.tb.mobapp.login.types.VerifyOnlineAuthResponse;
import sk.tb.mobapp.onlineauthorization.OnlineAuthRequest;
import sk.tb.mobapp.types.OperationId;

/**
 * The online authorization of an operation (sk.tb.mobapp OnlineAuthorizationService), which the
 * client confirms or refuses on another device: an operation that the app asks about waits for
 * that answer (no status yet), and then has it; one that the app cancels while it waits is
 * cancelled, and the other device's answer to it is refused. The other device's answer is
 * {@link BankServer#confirmOnlineAuthorization}.
 */
class OnlineAuthorizationEndpoints {

    private final Map<OperationId, OnlineAuthorizationStatus> answered = new HashMap<>();
    private final Set<OperationId> waiting = new HashSet<>();

    public synchronized VerifyOnlineAuthResponse verifyOnlineAuthorization(@RequestBody OnlineAuthRequest request) {
        OperationId id = operation(request);
        OnlineAuthorizationStatus status = answered.get(id);
        if (status == null) {
            waiting.add(id);
        }
        VerifyOnlineAuthResponse response = new VerifyOnlineAuthResponse(status);
        response.setSuccess(status == OnlineAuthorizationStatus.VERIFIED);
        return response;
    }

    /** Cancels an authorization that waits; one already answered keeps its answer. */
    public synchronized void cancelOnlineAuthorization(@RequestBody OnlineAuthRequest request) {
        OperationId id = operation(request);
        waiting.remove(id);
        answered.putIfAbsent(id, OnlineAuthorizationStatus.CANCELLED);
    }

    /** The client's answer on its other device to the authorization that waits under operationId. */
    synchronized void answer(OperationId id, boolean confirmed) {
        if (!waiting.remove(id)) {
            throw new IllegalStateException("No online authorization waits under " + id.getValue());
        }
        answered.put(id, confirmed ? OnlineAuthorizationStatus.VERIFIED : OnlineAuthorizationStatus.NOT_VERIFIED);
    }

    private static OperationId operation(OnlineAuthRequest request) {
        if (request == null || request.getOperationId() == null) {
            throw ServerError.invalid("operationId", "The operation is missing");
        }
        return request.getOperationId();
    }
}
