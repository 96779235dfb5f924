package sk.tb.mobapp.process.service;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.process.types.GetProcessActionRequest;
import sk.tb.mobapp.process.types.ProcessDashboardData;
import sk.tb.mobapp.process.types.ProcessDashboardDataRequest;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Processes that the client has started.
 */
public interface ProcessService {
    @RequestMapping
    @ResponseBody
    Action getProcessAction(@RequestBody GetProcessActionRequest request);

    @RequestMapping
    @ResponseBody
    ProcessDashboardData getDashboardDataWithForceRefresh(@RequestBody ProcessDashboardDataRequest request);
}
