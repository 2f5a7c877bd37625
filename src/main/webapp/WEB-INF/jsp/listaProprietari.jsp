<h2>Proprietari trovati</h2>
<ol>
    <c:forEach var="proprietario" items="${sessionScope.listaProprietari}" varStatus="stato">
    <li><a href="selezionaProprietarioNome.do?posizione=${stato.count}">${proprietario.nome}</a>
        (codice fiscale ${proprietario.codiceFiscale}, ${proprietario.cittaDiResidenza})</li>
    </c:forEach>
</ol>
