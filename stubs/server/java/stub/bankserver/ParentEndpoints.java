package stub.bankserver;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.parent.types.ChildAccountRequest;
import sk.tb.mobapp.parent.types.ChildEducationResponse;
import sk.tb.mobapp.parent.types.ChildTasksResponse;
import sk.tb.mobapp.parent.types.EduState;
import sk.tb.mobapp.parent.types.EducationHeader;
import sk.tb.mobapp.parent.types.EducationTip;
import sk.tb.mobapp.parent.types.Task;

/**
 * The parent section (sk.tb.mobapp ParentService): the tasks that the client set a child whose
 * account the client runs, and the child's progress in financial education, by the childId that
 * the child's account carries.
 */
class ParentEndpoints {

    /** A child of the client: the tasks set to it and its education (points gained of the course's). */
    static class Child {
        List<Task> tasks = new ArrayList<>();
        EducationHeader educationHeader;
        List<EducationTip> educationTips = new ArrayList<>();
    }

    private final Bank bank;

    ParentEndpoints(Bank bank) {
        this.bank = bank;
    }

    public ChildTasksResponse getTasks(@RequestBody ChildAccountRequest request) {
        ChildTasksResponse response = new ChildTasksResponse();
        synchronized (bank) {
            response.setTasks(new ArrayList<>(child(request).tasks));
        }
        return response;
    }

    /** The child's education; its state follows from the points gained: none, some, or all of the course's. */
    public ChildEducationResponse getEducation(@RequestBody ChildAccountRequest request) {
        ChildEducationResponse response = new ChildEducationResponse();
        synchronized (bank) {
            Child child = child(request);
            EducationHeader header = child.educationHeader;
            response.setEducationHeader(header);
            response.setEducationTips(new ArrayList<>(child.educationTips));
            response.setEduState(header.getPoints() == 0 ? EduState.NOT_STARTED
                    : header.getPoints() >= header.getMaxPoints() ? EduState.COMPLETED : EduState.IN_PROGRESS);
        }
        return response;
    }

    Child child(ChildAccountRequest request) {
        String childId = request == null ? null : request.getChildId();
        if (childId == null) {
            throw ServerError.invalid("childId", "The child is missing");
        }
        Child child = bank.children.get(childId);
        if (child == null) {
            throw ServerError.notFound("child", childId);
        }
        return child;
    }
}
