package stub.bankserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

import sk.tb.mobapp.process.types.DashboardProcess;
import sk.tb.mobapp.process.types.GetProcessActionRequest;
import sk.tb.mobapp.process.types.ProcessDashboardData;
import sk.tb.mobapp.process.types.ProcessDashboardDataRequest;
import sk.tb.mobapp.types.forms.actions.Action;
import sk.tb.mobapp.types.forms.actions.ShowClidProcess;

/**
 * The processes that the client started (sk.tb.mobapp ProcessService), from the data file's
 * "clientProcesses": the lite dashboard's top process is the first of them (none when there is
 * none; the stand-in keeps no cache, so a forced refresh loads the same), and a process's action
 * goes on with its onboarding process type (ShowClidProcess); an unknown process is answered as
 * such.
 */
class ProcessEndpoints {

    private static class Process extends DashboardProcess {
        String processType;
    }

    private static class Data {
        List<Process> clientProcesses = new ArrayList<>();
    }

    private final List<Process> processes;

    ProcessEndpoints() throws IOException {
        processes = BankData.read(Data.class).clientProcesses;
    }

    public ProcessDashboardData getDashboardDataWithForceRefresh(@RequestBody ProcessDashboardDataRequest request) {
        ProcessDashboardData data = new ProcessDashboardData();
        if (!processes.isEmpty()) {
            DashboardProcess top = new DashboardProcess();
            top.setId(processes.get(0).getId());
            top.setTitle(processes.get(0).getTitle());
            top.setDescription(processes.get(0).getDescription());
            data.setTopProcess(top);
        }
        return data;
    }

    public Action getProcessAction(@RequestBody GetProcessActionRequest request) {
        String id = request == null ? null : request.getProcessId();
        Process process = processes.stream().filter(p -> p.getId().equals(id)).findFirst()
                .orElseThrow(() -> ServerError.notFound("process", id));
        ShowClidProcess action = new ShowClidProcess();
        action.setProcessType(process.processType);
        return action;
    }
}
