package sk.tb.mobapp.dds.service;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import sk.tb.mobapp.dds.types.DdsContractList;
import sk.tb.mobapp.types.forms.actions.Action;

/**
 * Supplementary pension savings.
 */
public interface DdsService {
    @RequestMapping
    @ResponseBody
    DdsContractList getContracts();

    @RequestMapping
    @ResponseBody
    Action startProcess();
}
