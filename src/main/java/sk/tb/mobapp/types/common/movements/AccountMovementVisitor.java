package sk.tb.mobapp.types.common.movements;

public interface AccountMovementVisitor {

    void visit(AccountMovementCard movement);

    void visit(AccountMovementCreditTransfer movement);

    void visit(AccountMovementDirectDebit movement);

    void visit(AccountMovementDomestic movement);

    void visit(AccountMovementFee movement);

    void visit(AccountMovementForeign movement);

    void visit(AccountMovementGeneric movement);
}
