package sk.tb.mobapp.login.types;

import sk.tb.mobapp.info.types.LoginMessage;

public interface LoginActionVisitor {

    void visit(EmvChallenge challenge);

    void visit(LoginMessage message);

    void visit(FdsBlock block);

    void visit(ClidAction action);

    void visit(BioLoginEnrollment enrollment);

    void visit(PinLoginAction action);

    void visit(GenericLoginAction action);

    void visit(LogoutAction action);
}
