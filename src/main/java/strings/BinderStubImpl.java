package strings;

/**
 * ProtectedService's binder: each value comes from one of the service's natives.
 */
public class BinderStubImpl extends BinderStub {

	private final ProtectedService service;

	public BinderStubImpl(ProtectedService service) {
		this.service = service;
	}

	@Override
	public int getCode() {
		return service.a();
	}

	@Override
	public int getPriority() {
		return service.b();
	}

	@Override
	public boolean isActive() {
		return service.c();
	}

	@Override
	public int getStatus() {
		return service.d();
	}
}
